/*
 * Menu handler that flips the stored night-mode flag in the "htmlshow" preferences, updates the
 * item title, and reloads the content from page one on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.ContentShowView;

public final class NightModeToggleListener implements MenuItem.OnMenuItemClickListener {

    private ContentShowView view;

    public NightModeToggleListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences preferences = this.view.context
                .getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        boolean value = preferences.getBoolean("NightMode", false);
        editor.putBoolean("NightMode", !value);
        // commit finishes the write before the reload thread below is started.
        editor.commit();
        // When the flag becomes true the item shows NightModeOff, and when it becomes false it
        // shows NightModeOn.
        item.setTitle(!value ? this.view.context.getString(R.string.NightModeOff)
                : this.view.context.getString(R.string.NightModeOn));
        this.view.CurrentPage = 1;
        new Thread(this.view.loadContent).start();
        return false;
    }

}
