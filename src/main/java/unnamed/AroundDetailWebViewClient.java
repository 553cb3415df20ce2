/*
 * Steers the shop detail WebView. Load errors become a toast posted through the detail view's
 * handler, and certificate errors stop the load. A finished page turns network images back on and
 * syncs cookies. Every link first goes to ApiClient.handleUrl. Ad redirect links open in one
 * matching installed app if it exists, plain links load in the WebView, and other links are kept
 * out of it.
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

import cn.zhui.client3644810.view.WeShopAroundDetailView;

import java.util.List;

/**
 * AroundDetailWebViewClient类
 */

public final class AroundDetailWebViewClient extends WebViewClient {
    
    final WeShopAroundDetailView detailView;
    
    public AroundDetailWebViewClient(WeShopAroundDetailView detailView){
        this.detailView = detailView;
    }

    @Override
    public final void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
        WeShopAroundDetailView.getHandler(detailView).post(new AroundDetailErrorToast(this,description));
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书无效时不继续加载
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // If network images were blocked during loading, they load only once this runs.
        view.getSettings().setBlockNetworkImage(false);
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True tells the WebView not to load the URL itself. The value stays true for links the
        // app handles, so only plain links and unmatched ad links reach the WebView.
        boolean result = true;
        UrlHandleResult handle = ApiClient.handleUrl(WeShopAroundDetailView.getActivity(detailView), url);

        if (url.startsWith("http://redirect.simba.taobao.com")) {
            // 如果是以http://redirect.simba.taobao.com开头就直接跳转到淘宝客户端
            // 广告URL
            Uri uri = Uri.parse(url);

            // 建立Intent跳转到淘宝
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            List<ResolveInfo> resolveInfos = WeShopAroundDetailView.getActivity(detailView).getPackageManager().queryIntentActivities(intent, 0);

            // Only an activity from the single package named here is used; other apps that can
            // view the URL are skipped.
            for (ResolveInfo resolveInfo : resolveInfos) {
                if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(resolveInfo.activityInfo.packageName);
                    WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
                    return true;
                }
            }

            // With no such app, returns false, so the WebView loads the ad URL itself.
            return false;// 不执行下面的代码了
        } else if (handle.isOrgUrl)// 普通链接交给WebView加载
        {
            super.shouldOverrideUrlLoading(view, url);
            result = false;
        } else if (handle.type == ActionType.ACTIONGROUP) {
            // index must be an integer string or parseInt throws. The id is sent again as an
            // "actionitems:" URL, e.g. 12 becomes "actionitems:12".
            ApiClient.handleUrl(WeShopAroundDetailView.getActivity(detailView), "actionitems:" + Integer.parseInt(handle.index));
        }
        return result;
    }
}
