/*
 * Holds the looked-up views of a post row without pictures; FriendDynamicAdapter fills it once and
 * keeps it as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.component.RoundImageView;
import cn.zhui.client3644810.view.WeShopFriendDynamicView;

/**
 * Cached child views of one friend-activity row, with an extra text view in place of an image
 * grid.
 */
public final class FriendDynamicExtraHolder {

	RoundImageView avatar;
	
	TextView nameView;
	
	TextView timeView;
	
	TextView titleView;
	
	TextView contentView;
	
	LinearLayout headerLayout;
	
	LinearLayout bodyLayout;
	
	ImageView iconView;
	
	TextView extraView;

	/**
	 * The argument is not kept.
	 */
	FriendDynamicExtraHolder(WeShopFriendDynamicView view) {}
}
