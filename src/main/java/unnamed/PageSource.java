/*
 * Single-method callback that returns the view for a position, taking the usual recycled view and
 * parent arguments of Android list adapters.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Builds the view of a slideshow page. */
public interface PageSource {

	View getView(int position, View convertView, ViewGroup parent);
}
