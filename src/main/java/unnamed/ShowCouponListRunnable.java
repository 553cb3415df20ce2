/*
 * Runs on the coupon screen's handler after CouponLoadTask stores a non-empty coupon list. It
 * shows the list, hides the empty view, and sets a CouponAdapter over the stored page coupons.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 显示可用抵用券信息
 * 
 */
final class ShowCouponListRunnable implements Runnable {
	/**
	 * 载入优惠券的任务
	 */
	private CouponLoadTask loader;

	/**
	 * 赋值构造
	 * 
	 * @param loader
	 *            CouponLoadTask
	 */
	ShowCouponListRunnable(CouponLoadTask loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		// 显示优惠券
		MyCouponActivity.getListView(loader.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(loader.activity).setVisibility(View.GONE);
		// A new adapter is created on each run.
		MyCouponActivity.getListView(loader.activity).setAdapter(
				new CouponAdapter(loader.activity, MyCouponActivity.getContext(loader.activity), MyCouponActivity.getPageCoupons(loader.activity)));
	}
}
