/*
 * Callback that reloads the content view's WebView when it is invoked, repeating the current page
 * load.
 */
package unnamed;

import cn.zhui.client3644810.view.ContentShowView;

public final class ReloadCallback implements Callback {

    private ContentShowView view;

    public ReloadCallback(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onCallback() {
        view.webView.reload();
    }

}
