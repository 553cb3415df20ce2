/*
 * Copies the WebView's OrgTitle onto the action bar of the WebView's context, but only when that
 * context is a BaseActivity.
 */
package unnamed;

import cn.zhui.client3644810.BaseActivity;

/** A page of the embedded WebView has loaded: its title becomes the screen's. */
public final class PageFinishedTask implements Runnable {

	private final WebPageClient client;

	public PageFinishedTask(WebPageClient client) {
		this.client = client;
	}

	@Override
	public void run() {
		// An empty OrgTitle leaves the current bar title in place. A context of any other type is
		// skipped.
		if (this.client.webView.context instanceof BaseActivity && this.client.webView.OrgTitle.length() > 0) {
			((BaseActivity) this.client.webView.context).setActionBarTitle(this.client.webView.OrgTitle);
		}
	}
}
