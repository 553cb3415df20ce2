/*
 * Web view client for module pages. It logs page starts and cancels loading on certificate errors.
 * When a page finishes, it turns images on and clears the loading flag. mailto, geo and tel links
 * open in outside apps. Other URLs go to the app's URL handler, which either lets the web view
 * load them or handles them as actions.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3644810.view.ModulePageView;

public final class ModuleWebViewClient extends WebViewClient {
	private ModulePageView view;
	
	public ModuleWebViewClient(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		ApiClient.log("ZhuiDebug", "onPageFinished");
		super.onPageFinished(webView, url);
		// Images are switched on once the page has finished, so any image blocking set before the
		// load ends here.
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.setVisibility(View.VISIBLE);
		// Clears the flag on the module page view held by this client, not on the WebView passed
		// in.
		ModulePageView.setLoading(view, false);
		CookieSyncManager.getInstance().sync();
	}
	
	/**
	 * 处理URL Action
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		if (!url.startsWith("mailto:") && !url.startsWith("geo:") && !url.startsWith("tel:")) {
			UrlHandleResult result = ApiClient.handleUrl(ModulePageView.getActivity(view), url);
			// Returning false lets the web view load an ordinary URL itself.
			if (result.isOrgUrl) {
				super.shouldOverrideUrlLoading(webView, url);
				return false;
			} else if (result.type == ActionType.ACTIONGROUP) {
				// The index must be numeric, or parseInt throws NumberFormatException. For
				// example, index "3" becomes "actionitems:3".
				ApiClient.handleUrl(ModulePageView.getActivity(view), "actionitems:" + Integer.parseInt(result.index));
			}
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try {
				ModulePageView.getActivity(view).startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// No app on the device opens the link: the page stays as it is.
			}
		}
		// True keeps the web view from navigating, because the link was handled here.
		return true;
	}
}
