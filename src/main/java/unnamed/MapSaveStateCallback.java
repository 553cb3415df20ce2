/*
 * A callback that the map screen runs when saving state.
 */
package unnamed;

import android.os.Bundle;

/** Told when the map's screen saves its state. */
public interface MapSaveStateCallback {

	void onSaveInstanceState(Bundle state);
}
