/*
 * Runs on the activity's handler after a page load succeeds with coupons, and asks the activity to
 * show the list held by the loading task's activity.
 */
package unnamed;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 载入优惠券信息
 * 
 */
final class CouponListUpdateRunnable implements Runnable {
	/**
	 * 载入优惠券的任务
	 */
	private CouponPageLoadTask loader;

	/**
	 * 赋值构造
	 * 
	 * @param loader
	 *            CouponPageLoadTask
	 */
	CouponListUpdateRunnable(CouponPageLoadTask loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		// 显示即可
		MyCouponActivity.showCouponList(loader.activity);
	}
}
