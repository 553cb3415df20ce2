/*
 * Tints an option row light grey on press and clears the tint on release or cancel.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/** Shades an option row while it is pressed; the click goes on. */
final class OptionTouchListener implements View.OnTouchListener {

	/**
	 * Neither argument is kept; the same behaviour applies to every row.
	 */
	OptionTouchListener(OptionAdapter adapter, int position) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(Color.LTGRAY);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setBackgroundColor(Color.TRANSPARENT);
		}
		// The event is not consumed, so the row's click listener still fires.
		return false;
	}
}
