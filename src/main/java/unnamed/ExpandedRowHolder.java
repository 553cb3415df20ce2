/*
 * Holds the eight views of an expanded coupon row, which CouponAdapter stores as the row's tag for
 * types 1, 2 and 3.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.MyCouponActivity;

public final class ExpandedRowHolder {
	ImageView icon;
	TextView title;
	TextView amount;
	TextView subtitle;
	TextView note;
	TextView useButton;
	TextView detailButton;
	TextView limit;

	ExpandedRowHolder(MyCouponActivity activity) {
	
	}
}
