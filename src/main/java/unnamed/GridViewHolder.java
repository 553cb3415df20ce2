/*
 * Keeps a menu cell's icon and title so they are looked up once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one menu cell. */
final class GridViewHolder {

	ImageView icon;

	TextView title;

	GridViewHolder(MenuItemAdapter adapter) {
	}
}
