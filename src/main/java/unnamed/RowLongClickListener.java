/*
 * Long-click handler that runs an ItemRemover, built from this listener, on a new background
 * thread. It returns true, which consumes the press so no ordinary click follows it.
 */
package unnamed;

import android.view.View;

/** A long press on a row of the generic list removes its entry. */
final class RowLongClickListener implements View.OnLongClickListener {

	final ContentListAdapter adapter;

	final int position;

	RowLongClickListener(ContentListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View view) {
		new Thread(new ItemRemover(this)).start();
		return true;
	}
}
