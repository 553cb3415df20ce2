package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a row of the image viewer's popup. */
final class ViewHolder {

	ImageView icon;

	TextView title;

	ViewHolder(MenuAdapter adapter) {
	}
}
