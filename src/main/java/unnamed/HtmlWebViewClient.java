/*
 * Keeps the activity's currentUrl and lastUrl in step with the pages the WebView loads itself. It
 * also shows the loading view from the start of each page until that page ends.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Follows the HTML-mode page: keeps its addresses, shows the wait and the images. */
final class HtmlWebViewClient extends WebViewClient {

	private final HtmlModeInitTask owner;

	HtmlWebViewClient(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlHandleResult result = ApiClient.handleUrl(view.getContext(), url);
		// Only addresses that ApiClient.handleUrl marks isOrgUrl load in the WebView; returning
		// true for the rest stops the WebView loading them.
		if (result.isOrgUrl) {
			this.owner.owner.activity.lastUrl = this.owner.owner.activity.currentUrl;
			this.owner.owner.activity.currentUrl = url;
			return false;
		}
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
		cn.zhui.client3644810.HtmlModeActivity.getLoadingView(this.owner.owner.activity).setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Lets the WebView fetch network images from now on.
		view.getSettings().setBlockNetworkImage(false);
		cn.zhui.client3644810.HtmlModeActivity.getLoadingView(this.owner.owner.activity).setVisibility(View.GONE);
	}
}
