/*
 * A SimpleAdapter that maps keys of each map to view ids.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import android.content.Context;
import android.widget.SimpleAdapter;

/** Rows of texts from maps: the message row of a refused list. */
public class MapListAdapter extends SimpleAdapter {

	public MapListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		// The from keys and to ids pair up by index.
		super(context, data, resource, from, to);
	}
}
