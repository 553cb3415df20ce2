/*
 * Opens the action attached to a tapped coupon row by looking the coupon up in the activity's
 * list; a row whose coupon has no action item does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 列表项点击事件
 * 
 */
public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 主体对象
	 */
	private MyCouponActivity activity;

	/**
	 * 赋值构造
	 * 
	 * @param activity
	 *            MyCouponActivity
	 */
	public CouponItemClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter position is offset by one, so position 1 reads coupon index 0.
		if (((CouponItem) MyCouponActivity.getCoupons(activity).get(position - 1)).actionItem != null) {
			ActionLauncher.launch(MyCouponActivity.getContext(activity), ((CouponItem) MyCouponActivity.getCoupons(activity).get(
					position - 1)).actionItem, null);
		}
	}
}
