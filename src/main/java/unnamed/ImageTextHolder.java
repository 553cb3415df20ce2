/*
 * Keeps one image-and-text row's title, subtitle and image views; the argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a type 1 row of PageItemAdapter. */
final class ImageTextHolder {

	TextView title;

	TextView subtitle;

	ImageView image;

	ImageTextHolder(PageItemAdapter adapter) {
	}
}
