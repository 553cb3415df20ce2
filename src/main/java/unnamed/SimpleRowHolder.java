/*
 * Holds the icon, title and date views of a simple type 2 coupon row for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.MyCouponActivity;

public final class SimpleRowHolder {
	ImageView icon;
	TextView title;
	TextView dates;

	SimpleRowHolder(MyCouponActivity activity) {
	
	}
}
