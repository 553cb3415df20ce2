/*
 * Reloads whatever the activity's WebView shows now, on every click.
 */
package unnamed;

import android.view.View;

/** Loads the page again. */
final class HtmlRefreshClickListener implements View.OnClickListener {

	final HtmlModeInitTask owner;

	HtmlRefreshClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.owner.activity.webView.reload();
	}
}
