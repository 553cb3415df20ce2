/*
 * Bound to one DetailItem, either the post or its retweet. On a click it passes that item's
 * user.link and the binder's activity to ActionLauncher.
 */
package unnamed;

import android.view.View;

/** Opens the page of the author of the post (or of the reposted post). */
final class DetailPicClickListener implements View.OnClickListener {

	private final WeiboDetailBinder binder;

	private final DetailItem item;

	DetailPicClickListener(WeiboDetailBinder binder, DetailItem item) {
		this.binder = binder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.launch(this.binder.activity, this.item.user.link, null);
	}
}
