/*
 * Keeps a carousel entry's image, title and text views for PictureAdapter; the arguments are not
 * kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an image entry of the carousel list. */
final class ImageItemHolder {

	ImageView image;

	TextView title;

	TextView content;

	ImageItemHolder(PictureAdapter adapter, byte unused) {
	}
}
