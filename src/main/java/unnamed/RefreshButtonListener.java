/*
 * Click handler for the refresh button that calls the content view's refresh(), ignoring which
 * view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.ContentShowView;

public final class RefreshButtonListener implements View.OnClickListener {

    private ContentShowView view;

    public RefreshButtonListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.refresh();
    }

}
