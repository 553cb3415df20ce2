/*
 * Callback through which a started screen's request code, result code and returned intent reach a
 * listener.
 */
package unnamed;

import android.content.Intent;

/** Told of a result that a started screen returns. */
public interface ActivityResultListener {

	void onActivityResult(int requestCode, int resultCode, Intent data);
}
