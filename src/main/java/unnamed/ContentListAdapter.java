package unnamed;

import java.util.ArrayList;
import java.util.List;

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
import cn.zhui.client3644810.view.CListView;

/** The rows of the generic list: image, HTML title and content; a long press removes a row. */
public class ContentListAdapter extends BaseAdapter {

	public final List<ContentItem> items = new ArrayList<ContentItem>();

	/** The list that shows the rows. */
	public final CListView activity;

	public final Context context;

	public ContentListAdapter(CListView list, Context context) {
		this.activity = list;
		this.context = context;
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
		return position;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		if (row == null) {
			row = LayoutInflater.from(this.context).inflate(R.layout.g03_image_row, null);
		}
		ContentItem item = this.items.get(position);
		BaseActivity activity = (BaseActivity) this.context;
		activity.imageLoader.loadImage(activity, item.imageUrl, (ImageView) row.findViewById(R.id.icon), activity.defaultImage, 0, 0, null, 0);
		((TextView) row.findViewById(R.id.title)).setText(Html.fromHtml(item.title));
		((TextView) row.findViewById(R.id.content)).setText(Html.fromHtml(item.content));
		row.setOnLongClickListener(new RowLongClickListener(this, position));
		return row;
	}
}
