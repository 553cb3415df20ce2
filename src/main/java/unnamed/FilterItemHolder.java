/*
 * Keeps a filter button's text and image views; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a filter button of the square grid. */
final class FilterItemHolder {

	TextView textView;

	ImageView imageView;

	FilterItemHolder(FilterItemAdapter adapter) {
	}
}
