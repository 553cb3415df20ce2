/*
 * Holds the image and title views of one cell of an AlbumGridAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an album cell. */
final class AlbumViewHolder {

	ImageView imageView;

	TextView titleView;

	AlbumViewHolder(AlbumGridAdapter adapter, byte unused) {
	}
}
