/*
 * Adapts a list of action items to rows of action buttons, each with a title and an optional pre
 * or next image. The row whose position equals the grid view's selected index gets a link-blue
 * title, and the others get the plain color. Tapping a row's text marks that action as selected
 * and reloads the grid through FilterItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CListGridView;

import java.util.ArrayList;

public final class FilterItemAdapter extends BaseAdapter {
	final CListGridView gridView;
	private ArrayList items;
	private LayoutInflater inflater;

	public FilterItemAdapter(CListGridView myGridView, ArrayList arrayList) {
		super();
		this.gridView = myGridView;
		items = arrayList;
		inflater = (LayoutInflater) CListGridView.getActivity(gridView).getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final long getItemId(int i) {
		return (long) i;
	}

	/**
	 * When the item at i is null, the passed view is returned unchanged, which is null if nothing
	 * was recycled.
	 */
	public final View getView(int i, View view, ViewGroup parent) {
		ActionItem action = (ActionItem) items.get(i);
		if (action != null) {
			FilterItemHolder filteritemholder;
			// A row is inflated when none is recycled or the recycled one has no holder tag.
			// Otherwise the holder's cached text and image views are reused without another
			// findViewById.
			if (view == null || view.getTag() == null) {
				filteritemholder = new FilterItemHolder(this);
				
				view = inflater.inflate(R.layout.listviewer_action_button, null);
				
				filteritemholder.textView = (TextView) view.findViewById(R.id.comp_button_text);
								
				filteritemholder.imageView = (ImageView) view.findViewById(R.id.comp_button_img);
				
				view.setTag(filteritemholder);
				
			} else {
				filteritemholder = (FilterItemHolder) view.getTag();
			}
			if (CListGridView.getSelectedIndex(gridView) == i) {
				filteritemholder.textView.setTextColor(gridView.getResources()
						.getColor(R.color.linkBlue));
			} else {
				filteritemholder.textView.setTextColor(gridView.getResources()
						.getColor(R.color.h0));
			}
			// Style 10 sets the pre image and 11 the next image. Any other style clears the
			// image that the reused row may have had.
			if (action.style == 10) {
				filteritemholder.imageView.setImageResource(R.drawable.button_pre);
			} else if (action.style == 11) {
				filteritemholder.imageView.setImageResource(R.drawable.button_next);
			} else {
				filteritemholder.imageView.setImageDrawable(null);
			}
			filteritemholder.textView.setText(action.title);
			// A new listener is set on every bind because a recycled row may now show a different
			// action.
			filteritemholder.textView.setOnClickListener(new FilterItemClickListener(this, action));
		   
		}
		return view;
	}

}
