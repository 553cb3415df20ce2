/*
 * Reloads the activity's coupon data when run, by delegating to MyCouponActivity.reloadCoupons.
 */
package unnamed;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 刷新数据
 * 
 */
public final class CouponRefreshRunnable implements Runnable {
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
	public CouponRefreshRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	/**
	 * Its body matches CouponReloadRunnable.
	 */
	@Override
	public final void run() {
		// 重新载入
		MyCouponActivity.reloadCoupons(activity);
	}
}
