/*
 * Menu handler that toggles the stored ShowImg setting, retitles the item to match, and reloads
 * the content from page one on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.ContentShowView;

public final class ShowImageToggleListener implements MenuItem.OnMenuItemClickListener {

    private ContentShowView view;

    public ShowImageToggleListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences preferences = this.view.context
                .getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // An unset preference counts as 1, so the first click turns images off: (1 + 1) % 2 = 0.
        int value = preferences.getInt("ShowImg", 1);
        value = (value + 1) % 2;
        editor.putInt("ShowImg", value);
        editor.commit();
        // A value of 0 shows ShowImageOff, and any other value shows ShowImageOn.
        item.setTitle(value == 0 ? this.view.context
                .getString(R.string.ShowImageOff) : this.view.context
                .getString(R.string.ShowImageOn));
        this.view.CurrentPage = 1;
        new Thread(this.view.loadContent).start();
        return false;
    }
}
