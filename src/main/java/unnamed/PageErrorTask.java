/*
 * Records a page load error on the embedded web view and shows it in a long toast; it is meant to
 * run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3644810.R;

/** Shows the error of a page that the embedded WebView could not load. */
public final class PageErrorTask implements Runnable {

	private final WebPageClient client;

	private final String description;

	public PageErrorTask(WebPageClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public void run() {
		// The error is stored before the toast, so the view keeps it after the toast fades.
		this.client.webView.lastError = this.description;
		// The localized prefix is joined directly to the description, with no separator added.
		Toast.makeText(this.client.webView.context, this.client.webView.context.getString(R.string.page_error) + this.description, Toast.LENGTH_LONG).show();
	}
}
