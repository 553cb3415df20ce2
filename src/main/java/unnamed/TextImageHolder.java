/*
 * Caches a row's title, subtitle, footer and image views; all start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a type 3 row of PageItemAdapter. */
final class TextImageHolder {

	TextView title;

	TextView subtitle;

	TextView footer;

	ImageView image;

	TextImageHolder(PageItemAdapter adapter) {
	}
}
