/*
 * Runs when the WebView follows a link. It shows the progress dialog, pushes the current url and
 * NavID onto historyback and empties historyforward.
 */
package unnamed;

import cn.zhui.client3644810.view.ContentShowView;

/** A content link was followed: shows the wait and records the step in the history. */
public final class ContentLoadRunnable implements Runnable {

	private final ContentWebViewClient client;

	public ContentLoadRunnable(ContentWebViewClient client) {
		this.client = client;
	}

	@Override
	public void run() {
		ContentShowView view = this.client.contentView;
		view.progressDialog.show();
		HistoryItem step = new HistoryItem(view.url, true, false);
		step.navId = view.NavID;
		view.historyback.push(step);
		// Clearing forward history after the push follows the usual browser rule: a new step drops
		// the pages that Forward could have reached.
		view.historyforward.clear();
	}
}
