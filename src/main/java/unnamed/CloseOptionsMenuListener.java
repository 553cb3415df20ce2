/*
 * Menu item handler that closes the options menu of the content view's activity and returns false,
 * so the click is not reported as consumed.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client3644810.view.ContentShowView;

public final class CloseOptionsMenuListener implements MenuItem.OnMenuItemClickListener {

    private ContentShowView view;

    public CloseOptionsMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.view.context.closeOptionsMenu();
        return false;
    }
}
