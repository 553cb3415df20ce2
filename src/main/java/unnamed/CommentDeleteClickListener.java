/*
 * Keeps the adapter, the comment and the row position in package-visible fields. On a click it
 * starts CommentDeleteTask on a new thread, and the task reads those fields through this listener.
 */
package unnamed;

import android.view.View;

/** Deletes the user's own comment of a row. */
final class CommentDeleteClickListener implements View.OnClickListener {

	final CommentListAdapter adapter;

	final CommentItem comment;

	final int position;

	CommentDeleteClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The task receives this listener itself rather than copies of its fields, and its work
		// runs off the UI thread.
		new Thread(new CommentDeleteTask(this)).start();
	}
}
