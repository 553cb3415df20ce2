/*
 * Removes one list entry through the server and reports the outcome on the list view's thread. It
 * reads the entry's id through the owning long-click listener's adapter and position, then calls
 * the server. On success it posts the row's removal. Otherwise it posts a toast with the server's
 * or the exception's message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3644810.view.CListView;

/** Asks the server to remove a row's entry; the row goes once it has. */
final class ItemRemover implements Runnable {

	final RowLongClickListener owner;

	ItemRemover(RowLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		final CListView list = this.owner.adapter.activity;
		String message;
		try {
			// The id is looked up when this runs, so the adapter must still hold an entry at the
			// owner's position. An out-of-range position throws, and the catch turns that into a
			// toast.
			ApprovalResult status = ApiClient.removeListItem(CListView.getActivity(list), CListView.getItem(list), this.owner.adapter.items.get(this.owner.position).id);
			if (status.success) {
				// The row is removed only after the server confirms, so a failed call leaves the
				// list unchanged.
				list.post(new RemoveItemRunnable(new RemoveItemHolder(this)));
				return;
			}
			message = status.message;
		}
		catch (Exception e) {
			// String.valueOf keeps the toast from failing when the exception has no message.
			message = String.valueOf(e.getMessage());
		}
		final String text = message;
		list.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(CListView.getActivity(list), text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
