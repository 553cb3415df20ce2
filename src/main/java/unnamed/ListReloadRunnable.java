/*
 * Reloads the data of the list view that the listener belongs to, meant to run on a background
 * thread.
 */
package unnamed;

import cn.zhui.client3644810.view.CListView;

/** Loads the generic list again after a screen that it started asked for it. */
final class ListReloadRunnable implements Runnable {

	private final ListReloadResultListener listener;

	ListReloadRunnable(ListReloadResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Uses the list's own activity as the context for the load.
		CListView.loadData(this.listener.owner, CListView.getActivity(this.listener.owner));
	}
}
