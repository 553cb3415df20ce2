/*
 * Holds the name TextView of a city row; the constructor assigns nothing.
 */
package unnamed;

import android.widget.TextView;

/** The views of a city row. */
final class CityViewHolder {

	TextView nameView;

	CityViewHolder(CityAdapter adapter, byte unused) {
	}
}
