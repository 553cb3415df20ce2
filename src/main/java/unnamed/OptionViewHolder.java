/*
 * Caches the icon and title views of one option row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an option row. */
final class OptionViewHolder {

	ImageView icon;

	TextView title;

	/**
	 * The adapter argument is not stored.
	 */
	OptionViewHolder(OptionAdapter adapter) {
	}
}
