/*
 * Menu handler that switches the stored NoOptimize setting between 0 and 1, retitles the item, and
 * reloads the content from page one on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.ContentShowView;

public final class NoOptimizeToggleListener implements MenuItem.OnMenuItemClickListener {

    private ContentShowView view;

    public NoOptimizeToggleListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences preferences = this.view.context
                .getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int value = preferences.getInt("NoOptimize", 0);
        // (value + 1) % 2 turns 0 into 1 and 1 into 0; a stray stored value such as 2 becomes 1.
        value = (value + 1) % 2;
        editor.putInt("NoOptimize", value);
        editor.commit();
        item.setTitle(value == 0 ? this.view.context
                .getString(R.string.NoOptimizeOff) : this.view.context
                .getString(R.string.NoOptimizeOn));
        // Resetting to page one makes the load task start a fresh HTML buffer.
        this.view.CurrentPage = 1;
        new Thread(this.view.loadContent).start();
        return false;
    }

}
