package unnamed;

import android.view.MotionEvent;

/** Told of each touch that passes a view. */
public interface MotionListener {

	void onTouch(MotionEvent event);
}
