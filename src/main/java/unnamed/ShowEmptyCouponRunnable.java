/*
 * Runs on the coupon screen's handler when CouponLoadTask gets a successful response with a null
 * or empty coupon list, hiding the list and showing the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 无优惠券时显示空状态
 * 
 */
final class ShowEmptyCouponRunnable implements Runnable {
	/**
	 * 该载入优惠券的任务
	 */
	private CouponLoadTask loader;

	/**
	 * 赋值构造
	 * 
	 * @param loader
	 *            CouponLoadTask
	 */
	ShowEmptyCouponRunnable(CouponLoadTask loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		// 隐藏列表，显示空状态视图
		MyCouponActivity.getListView(loader.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(loader.activity).setVisibility(View.VISIBLE);
	}
}
