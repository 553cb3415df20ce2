/*
 * Runs on the activity's handler after a successful coupon draw. It closes the progress dialog,
 * then hands the drawn coupon from the response to the activity to show.
 */
package unnamed;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 领取成功
 * 
 */
final class DrawSuccessRunnable implements Runnable {
	/**
	 * 领取优惠券的任务
	 */
	private CouponDrawTask task;
	/**
	 * 服务器返回的领取信息
	 */
	private DrawResponse result;

	/**
	 * 赋值构造
	 * 
	 * @param task
	 *            CouponDrawTask
	 * @param result
	 *            DrawResponse
	 */
	DrawSuccessRunnable(CouponDrawTask task, DrawResponse result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		// The progress dialog is dismissed before the coupon is shown.
		MyCouponActivity.getProgressDialog(task.activity).dismiss();
		MyCouponActivity.showDrawnCoupon(task.activity, this.result.coupon);
	}
}
