/*
 * Caches a tab's label and image view; the constructor sets neither.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a tab of the carousel list. */
final class TextItemHolder {

	TextView label;

	ImageView image;

	TextItemHolder(TextListAdapter adapter) {
	}
}
