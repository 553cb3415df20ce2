/*
 * Menu handler that opens the view's webUrl outside the app through an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client3644810.view.ContentShowView;

public final class OpenInBrowserMenuListener implements MenuItem.OnMenuItemClickListener {

    private ContentShowView view;

    public OpenInBrowserMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // With no webUrl the click does nothing, and the handler still returns false.
        if (this.view.webUrl != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(this.view.webUrl));
            this.view.context.startActivity(intent);
        }
        return false;
    }
}
