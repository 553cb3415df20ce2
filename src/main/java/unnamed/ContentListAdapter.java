/*
 * Builds each row through ListAdapter with the image_text_row layout and a list that starts empty.
 * It then attaches a long-click listener bound to that row's position.
 */
package unnamed;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CListView;

/** The rows of the generic list, drawn as the full list's entries; a long press removes a row. */
public class ContentListAdapter extends ListAdapter {

	/** The list that shows the rows. */
	public final CListView activity;

	public ContentListAdapter(CListView list, Context context) {
		// null goes to the parent as its first argument, and the CListView is kept in this class's
		// own field instead.
		super(null, context, R.layout.image_text_row, new ArrayList<ContentItem>());
		this.activity = list;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		row = super.getView(position, row, parent);
		// A new listener is set on every bind, so a recycled row carries its current position and
		// not the one it was first made for.
		row.setOnLongClickListener(new RowLongClickListener(this, position));
		return row;
	}
}
