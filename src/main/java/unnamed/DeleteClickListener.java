/*
 * Stores the adapter, the comment and the row position. On each click it starts a thread running
 * ItemDeleteRunnable, which is given this listener.
 */
package unnamed;

import android.view.View;

/** Deletes the user's own comment of a product page row. */
final class DeleteClickListener implements View.OnClickListener {

	final ShopDetailCommentAdapter adapter;

	final CommentItem item;

	final int position;

	DeleteClickListener(ShopDetailCommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		new Thread(new ItemDeleteRunnable(this)).start();
	}
}
