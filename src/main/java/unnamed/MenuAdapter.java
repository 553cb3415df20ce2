/*
 * Adapter for the image viewer's menu list. Each ActionItem becomes a row whose icon, title and
 * click listener are chosen by its action type. Rows reuse a ViewHolder kept in the view tag, so
 * findViewById runs only when a row is inflated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.ImageViewerActivity;
import cn.zhui.client3644810.R;

import java.util.ArrayList;

/**
 * 菜单适配器类。
 */
public final class MenuAdapter extends BaseAdapter
{
	final ImageViewerActivity activity;

	/**
	 * Package-visible so HomeClickListener can start the main activity from it.
	 */
	Context context = null;
	private ArrayList items = null;
	private LayoutInflater inflater = null;

	/**
	 * 菜单适配器类。
	 * 
	 * @param activity
	 *            ImageViewerActivity。
	 * @param context
	 *            上下文。
	 * @param items
	 *            项目列表。
	 */
	public MenuAdapter (ImageViewerActivity activity, Context context, ArrayList items)
	{
		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem (int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId (int position)
	{
		return position;
	}

	@Override
	public final View getView (int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder = null;
		// A recycled view is reused only when its tag is a ViewHolder; a null tag also fails the
		// instanceof test, so in that case a new row is inflated.
		if ((convertView == null) || (convertView.getTag() == null) || !(convertView.getTag() instanceof ViewHolder))
		{
			viewHolder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.viewer_menu_item, null);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.imageView);
			viewHolder.title = (TextView) convertView.findViewById(R.id.textView);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ActionItem item = (ActionItem) items.get(position);
		// Type 100 goes home, and type 105 starts ViewerLoadTask through
		// ViewerLaunchClickListener. Other types set nothing here, so the row keeps what it was
		// inflated or recycled with.
		switch (item.actionType)
		{
		case 100:
			viewHolder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.viewer_ic_home));
			viewHolder.title.setText(activity.getResources().getString(R.string.viewer_home));
			convertView.setOnClickListener(new HomeClickListener(this));
			break;
		case 105:
			viewHolder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.viewer_ic_save));
			viewHolder.title.setText(activity.getResources().getString(R.string.viewer_save));
			convertView.setOnClickListener(new ViewerLaunchClickListener(this));
			break;
		}
		return convertView;
	}
}
