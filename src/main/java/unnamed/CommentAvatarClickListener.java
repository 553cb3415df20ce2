/*
 * On a click, passes the row item's user.link and the adapter's activity to ActionLauncher, with
 * null as the third argument. The link is not checked for null here.
 */
package unnamed;

import android.view.View;

/** Opens the page of a comment row's author. */
final class CommentAvatarClickListener implements View.OnClickListener {

	private final CommentAdapter adapter;

	private final DetailItem item;

	CommentAvatarClickListener(CommentAdapter adapter, DetailItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.launch(this.adapter.activity, this.item.user.link, null);
	}
}
