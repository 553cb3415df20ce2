/*
 * Caches a row's title and image views; both start null, and the constructor sets neither.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a plain title-and-image row of PageItemAdapter. */
final class SimpleItemHolder {

	TextView title;

	ImageView image;

	SimpleItemHolder(PageItemAdapter adapter) {
	}
}
