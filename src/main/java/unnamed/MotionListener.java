/*
 * A callback that receives each touch event a view gets.
 */
package unnamed;

import android.view.MotionEvent;

/** Told of each touch that its view receives. */
public interface MotionListener {

	void onMotion(MotionEvent event);
}
