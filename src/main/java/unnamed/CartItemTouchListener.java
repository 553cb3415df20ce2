/*
 * Records the row the user pressed by writing its position into the adapter's selectedPosition,
 * which CartItemTextWatcher checks before it accepts a typed count.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Remembers the row whose count field the user touched, so its edits count and it keeps focus. */
final class CartItemTouchListener implements View.OnTouchListener {

	private final CartItemAdapter adapter;

	private final int position;

	CartItemTouchListener(CartItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.adapter.selectedPosition = this.position;
		}
		// Returning false leaves the event unconsumed, so the touched view still handles it as
		// usual, for example by taking focus.
		return false;
	}
}
