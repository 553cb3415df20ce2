/*
 * Reloads the activity's coupon data when run, by delegating to MyCouponActivity.reloadCoupons.
 */
package unnamed;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 刷新数据
 * 
 */
public final class CouponReloadRunnable implements Runnable {
	/**
	 * 主体活动
	 */
	private MyCouponActivity activity;

	/**
	 * 赋值构造
	 * 
	 * @param activity
	 *            MyCouponActivity
	 */
	public CouponReloadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	/**
	 * Its body matches CouponRefreshRunnable.
	 */
	@Override
	public final void run() {
		// 刷新数据
		MyCouponActivity.reloadCoupons(activity);
	}
}
