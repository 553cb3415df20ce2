/*
 * Web client for the inner WebView. It reports load errors and page completion to the view's
 * handler, records visited URLs in the view's back history, and decides for each link whether the
 * WebView loads it or the app handles it. SSL errors cancel the load.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3644810.view.InnerWebView;

import java.util.List;

public final class WebPageClient extends WebViewClient {

    final InnerWebView webView;

    public WebPageClient(InnerWebView innerWebView) {
        super();
        webView = innerWebView;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        // The error goes to the view's handler, so its UI work runs on that handler's thread; only
        // the description is passed on.
        webView.mHandler.post(new PageErrorTask(this, description));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.FROYO)
    public final void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        handler.cancel();
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url,
                                       boolean isReload) {
        // A URL is pushed to history unless it is a Jump.aspx link on the configured server: an
        // outside page is recorded, but the server's jump page is not.
        if (url.indexOf("Jump.aspx?") < 0
                || !url.startsWith(AppConfig.getServerUrl(view.getContext(), ""))) {
            webView.historyback.push(new HistoryItem(url,
                    false, true));
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) { // 页面加载完毕
        // Images that were blocked during loading are allowed again once the page finishes.
        view.getSettings().setBlockNetworkImage(false);
        webView.OrgTitle = view.getTitle();
        // A page without a title leaves OrgTitle empty rather than null.
        if (webView.OrgTitle == null)
            webView.OrgTitle = "";
        webView.mHandler.post(new PageFinishedTask(this));
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) { // 更改点击处理

        UrlHandleResult result = ApiClient.handleUrl(webView.context, url);

        // Redirect links go to the matching installed app when one resolves. Otherwise returning
        // false lets the WebView load them.
        if (url.startsWith("http://redirect.simba.taobao.com")) {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            List<ResolveInfo> lri = webView.context.getPackageManager()
                    .queryIntentActivities(intent, 0);
            for (ResolveInfo r : lri) {
                if (r.activityInfo.packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(r.activityInfo.packageName);
                    webView.context.startActivity(intent);

                    return true;
                }
            }

            return false;

        }
        // URLs that the handler marks as original get the default WebViewClient behaviour; every
        // other link is consumed here and not loaded.
        if (result.isOrgUrl) {
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            if (result.type == ActionType.ACTIONGROUP) {
                // Action groups are dispatched again as an actionitems: URL built from the
                // result's index, which must parse as an integer.
                ApiClient.handleUrl(webView.context, "actionitems:" + Integer.parseInt(result.index));
            }
        }
        return true;
    }
}
