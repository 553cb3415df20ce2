/*
 * Loads the view's generated HTML into its WebView as a UTF-8 data document, with network images
 * blocked while the page loads.
 */
package unnamed;

import cn.zhui.client3644810.view.ContentShowView;

public final class LoadDataTask implements Runnable {

    private ContentShowView view;

    public LoadDataTask(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            view.webView.getSettings().setBlockNetworkImage(true);
            ApiClient.log("ZhuiDebug", "ReadyLoadData");
            view.webView.loadDataWithBaseURL("",
                    view.getHtml(), "text/html", "utf-8", "");
            ApiClient.log("ZhuiDebug", "StartLoadData");
        } catch (Exception e) {
        }
    }
}
