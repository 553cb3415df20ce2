/*
 * Adapts a list of ContentItem to rows showing an image loaded through the activity's image
 * loader, plus an HTML-rendered title and content. Row ids are simply positions. The context
 * passed in must be a BaseActivity, because each row reaches the loader and the default image
 * through it.
 */
package unnamed;

import java.util.ArrayList;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CListFullView;

/** The entries of the full list: image, HTML title and content. */
public class ListAdapter extends BaseAdapter {

	public ArrayList<ContentItem> items;

	public final Context context;

	private final int layout;

	/**
	 * The view argument is not stored, and the item list is kept by reference, so outside changes
	 * show after notifyDataSetChanged.
	 */
	public ListAdapter(CListFullView view, Context context, int layout, ArrayList<ContentItem> items) {
		this.context = context;
		this.layout = layout;
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift when entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		// A recycled row is reused as is, and every field below is overwritten, so no earlier
		// entry's data remains.
		if (row == null) {
			row = LayoutInflater.from(this.context).inflate(this.layout, null);
		}
		ContentItem item = this.items.get(position);
		// The cast throws ClassCastException if the adapter was built with any other kind of
		// context.
		BaseActivity activity = (BaseActivity) this.context;
		// The row's icon gets the entry's image URL, with the activity's default image passed to
		// the loader.
		activity.imageLoader.loadImage(activity, item.imageUrl, (ImageView) row.findViewById(R.id.icon), activity.defaultImage, 0, 0, null, 0);
		((TextView) row.findViewById(R.id.title)).setText(Html.fromHtml(item.title));
		((TextView) row.findViewById(R.id.content)).setText(Html.fromHtml(item.content));
		return row;
	}
}
