/*
 * Plain cache of one product entry's icon, text and two price views. The constructor leaves all
 * four null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a product entry of the carousel list. */
final class PictureItemHolder {

	ImageView icon;

	TextView text;

	TextView price;

	TextView marketPrice;

	PictureItemHolder(PictureAdapter adapter, byte unused) {
	}
}
