/*
 * Feeds the menu grid. Each ActionItem becomes a cell with an icon, a title and a click listener.
 * Action types 100, 101, 102 and 105 get fixed home, close, refresh and feedback cells. Any other
 * type picks a built-in icon from its ids and title, falls back to loading its image URL, and
 * opens the item when clicked. Cell views are recycled through a GridViewHolder kept in the view's
 * tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * The menu item adapter that controls the content of the grid view
 * 
 */
public final class MenuItemAdapter extends BaseAdapter {

	/**
	 * The listeners created below reach the menu bar through this field, for example to toggle it
	 * or find its refresher.
	 */
	final BaseMenuBar menuBar;
	
	/**
	 * A raw list; getView casts each element to ActionItem.
	 */
	private ArrayList items;
	
	/**
	 * Package-visible so the click listeners can start activities from it.
	 */
	Activity activity;
	
	String label;
	
	private LayoutInflater inflater;

	public MenuItemAdapter(BaseMenuBar parent, Activity context, ArrayList content, String mLabel) {

		super();
		
		this.menuBar = parent;
		
		this.activity = context;
		this.items = content;
		this.label = mLabel;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		// A null element skips all binding, and the given convertView, which may be null, is
		// returned as is.
		ActionItem item = (ActionItem) this.items.get(position);
		
		// No item? Bypass and return the given view
		if (item != null) {
			
			GridViewHolder holder;

			// A recycled view is reused only if it carries a GridViewHolder tag. Anything else,
			// including a view from another layout, is inflated fresh.
			if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof GridViewHolder)) {
				
				holder = new GridViewHolder(this);

				convertView = this.inflater.inflate(R.layout.component_gridview, null);
				holder.icon = (ImageView) convertView.findViewById(R.id.grid_item_icon);
				holder.title = (TextView) convertView.findViewById(R.id.grid_item_title);
				
				convertView.setTag(holder);
			} 
			else {
				
				holder = (GridViewHolder) convertView.getTag();
			}
			
			// Each case sets its own listener, because a recycled view may still hold the listener
			// of the item it showed before.
			switch (item.actionType) {
			
				case 100:				
					
					holder.icon.setBackgroundResource(R.drawable.placeholder_ic_home);
					holder.title.setText(this.menuBar.getResources().getString(R.string.activity_home));
					convertView.setOnClickListener(new MainLaunchClickListener(this));
	
					break;
				
				case 101:
					
					holder.icon.setBackgroundResource(R.drawable.placeholder_ic_close);
					holder.title.setText(this.menuBar.getResources().getString(R.string.button_close));	
					convertView.setOnClickListener(new MenuCloseClickListener(this));
					
					break;
				
				case 102:
					
					holder.icon.setBackgroundResource(R.drawable.placeholder_ic_refresh);
					holder.title.setText(this.menuBar.getResources().getString(R.string.button_refresh));
					convertView.setOnClickListener(new MenuRefreshClickListener(this));

					break;
					
				case 105:
					
					holder.icon.setBackgroundResource(R.drawable.placeholder_ic_feedback);
					holder.title.setText(this.menuBar.getResources().getString(R.string.string_module_suggest));
					convertView.setOnClickListener(new MenuFeedbackClickListener(this));
					
					break;

				default:
					
					// Zero means no built-in icon matched, and the image URL is used instead.
					int iconId = 0;
					
					try {
						
						Context context = this.activity;
						
						int zid = item.zid;
						int actionId = item.actionId;
						String title = item.title;
						
						// The checks run in order and the first match wins. Action id 401 gets the
						// web icon whatever the title. The label checks look for the label
						// anywhere in the title.
						if (actionId == 401) {
							
							iconId = R.drawable.placeholder_ic_web;
						}
						else if (zid == 5 && actionId == 1 && title.indexOf(context.getString(R.string.label_news_chinese)) != -1) {
							
							iconId = R.drawable.placeholder_ic_news_dark;
						}
						else if (actionId == 500 && title.indexOf(context.getString(R.string.label_status_chinese)) != -1) {
							
							iconId = R.drawable.placeholder_ic_user_dark;
						}
						else if (actionId == 500 && title.indexOf(context.getString(R.string.label_modify_chinese)) != -1) {
							
							iconId = R.drawable.placeholder_ic_pwd_dark;
						}
						else if (actionId == 800) {
							
							iconId = R.drawable.placeholder_ic_code_dark;
						}							
						else if (actionId == 500 && title.indexOf(context.getString(R.string.label_license_chinese)) != -1) {
							
							iconId = R.drawable.placeholder_ic_register_dark;
						}
						else if (actionId == 500 && title.indexOf(context.getString(R.string.label_message_chinese)) != -1) {
							
							iconId = R.drawable.placeholder_ic_setting_dark;
						}
						else if (actionId == 500 && title.indexOf(context.getString(R.string.label_plugin_chinese)) != -1) {
							
							iconId = R.drawable.placeholder_ic_module_dark;
						}
						else if(title.indexOf(context.getString(R.string.label_apply)) != -1 || title.indexOf(context.getString(R.string.label_stuapply)) != -1){
							
							iconId = R.drawable.placeholder_ic_tablet;
						}
						else if(title.indexOf(context.getString(R.string.label_warmup)) != -1){
							
							iconId = R.drawable.placeholder_ic_award;
						}
						else if(title.indexOf(context.getString(R.string.label_todo)) != -1){
							
							iconId = R.drawable.placeholder_ic_tool;
						}
						else if(title.indexOf(context.getString(R.string.label_shop_chinese)) != -1){
							
							iconId = R.drawable.placeholder_ic_shop;
						}
						else if (actionId == 500) {
							
							iconId = R.drawable.placeholder_ic_bulletin;
						}
					}
					catch (Exception e) {
						
					}

					// An exception during matching, such as a null title on a label check, leaves
					// iconId at 0, so the image URL path below is taken.
					if (iconId != 0) {
						
						holder.icon.setBackgroundResource(iconId);
					}
					else if (!item.imageUrl.equals("")) {
						
						// The replacement is written back into the item, so later binds find no
						// "32x32" left to change.
						item.imageUrl = item.imageUrl.replace("32x32", "64x64");	// Use the high resolution
						// The image is requested at 128 by 128 for the holder's icon.
						BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, item.imageUrl, holder.icon, null, 128, 128, null, 0);
					}
					
					// A null or empty title shows no text, whatever the recycled holder showed last.
					if (!"".equals(item.title)) {
						
						holder.title.setText(item.title);
					}
					else {
						
						holder.title.setText("");
					}
					
					convertView.setOnClickListener(new MenuItemClickListener(this, item));
			}
		}
	
		// The same view object is returned that was reused or inflated above.
		return convertView;
	}
}
