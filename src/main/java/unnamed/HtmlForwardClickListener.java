/*
 * Goes forward in the activity's WebView only when a forward entry exists; otherwise the click
 * does nothing.
 */
package unnamed;

import android.view.View;

/** Forward in the page's history. */
final class HtmlForwardClickListener implements View.OnClickListener {

	final HtmlModeInitTask owner;

	HtmlForwardClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (this.owner.owner.activity.webView.canGoForward()) {
			this.owner.owner.activity.webView.goForward();
		}
	}
}
