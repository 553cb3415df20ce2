/*
 * Holds the five views of a plain coupon row so CouponAdapter can rebind a recycled row without
 * lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.MyCouponActivity;

public final class CouponRowHolder {
	ImageView icon;
	TextView title;
	TextView amount;
	TextView limit;
	TextView dateRange;

	CouponRowHolder(MyCouponActivity activity) {
	
	}
}
