/*
 * Drives page loading in the content web view and keeps the content view's own back and forward
 * stacks and its forward button in step. Link clicks go through ApiClient.handleUrl, which sorts a
 * url into one of four cases: content to reload, an action to launch, an action group, or an
 * ordinary page the web view loads itself. Load errors are posted to the content view's handler,
 * and SSL errors stop the load. When a page finishes, images are enabled again and the forward
 * button's icon is chosen.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.ContentShowView;

/**
 * WebView client for content display. Handles URL loading, SSL errors, and page lifecycle.
 */
public final class ContentWebViewClient extends WebViewClient {

    final ContentShowView contentView;
    private HtmlPage contentHandler;

    public ContentWebViewClient(ContentShowView view, HtmlPage page) {
        this.contentView = view;
        this.contentHandler = page;
    }

    @Override
    public final void onReceivedSslError(WebView webView,
                                         SslErrorHandler handler, SslError sslError) {
        // Cancelling means a page whose SSL check fails is not loaded at all.
        handler.cancel();
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode,
                                      String description, String failingUrl) {
        // Handed to the content view's handler as a Runnable, so the error is dealt with on that
        // handler's thread rather than inside this callback.
        this.contentView.mHandler
                .post(new ContentErrorRunnable(this, description));
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String url,
                                             boolean isReload) {
        if (!isReload) {
            // A new, non-reload navigation empties the forward stack.
            this.contentView.historyforward.clear();
            // A url is pushed only while the latest handled link was flagged as ordinary. It is
            // skipped when it both contains "Jump.aspx?" and starts with the configured server
            // url.
            if (this.contentView.IsOrgURL && (url
                    .indexOf("Jump.aspx?") < 0 || !url
                    .startsWith(
                            AppConfig.getServerUrl(webView.getContext(),
                                    "")))) {
                this.contentView.historyback
                        .push(new HistoryItem(url, false, true));
            }
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        ApiClient.log("ZhuiDebug", "onPageFinished");
        // Both image settings are switched on once the page has finished loading.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Forward is drawn as active when the own forward stack has more than one entry or the web
        // view itself can go forward.
        if (this.contentView.historyforward.size() > 1
                || this.contentView.webView.canGoForward()) {
            this.contentView.forward.setImageResource(R.drawable.nexticon);
        } else {
            this.contentView.forward.setImageResource(R.drawable.nexticon_gray);
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        UrlHandleResult result = ApiClient.handleUrl(
                this.contentView.context, url);
        // Stored before branching, so doUpdateVisitedHistory sees the flag for the most recent
        // link.
        this.contentView.IsOrgURL = result.isOrgUrl;
        if (result.isContent) {
            if (!result.url.equals("")) {
                this.contentView.url = result.url;
            }
            if (!result.navId.equals("")) {
                this.contentView.NavID = result.navId;
            }
            // The content reload runs on a new thread, and ContentLoadRunnable is posted to the
            // handler alongside it.
            new Thread(this.contentView.loadContent).start();
            this.contentView.mHandler.post(new ContentLoadRunnable(this));
        } else if (result.type == ActionType.ACTION) {
            // The parsed index must fall inside the action list; an out-of-range index launches
            // nothing, and a non-numeric one makes parseInt throw.
            if (this.contentHandler.actionItems.size() > Integer
                    .parseInt(result.index)) {
                ActionLauncher.launch(
                        this.contentView.context,
                        this.contentHandler.actionItems.get(Integer
                                .parseInt(result.index)), null);
            }
        } else if (result.isOrgUrl) {
            super.shouldOverrideUrlLoading(webView, url);
            // Returning false lets the web view load the url itself; every other path returns true
            // and keeps the web view from loading it.
            return false;
        } else if (result.type == ActionType.ACTIONGROUP) {
            int groupID = Integer.parseInt(result.index);
            // An action group is sent back through handleUrl as an "actionitems:" url built from
            // its id.
            ApiClient.handleUrl(this.contentView.context,
                    "actionitems:" + groupID);
        }
        return true;
    }
}
