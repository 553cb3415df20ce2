/*
 * Runs on the activity's handler after a coupon draw fails. It closes the progress dialog and
 * toasts the message carried in the draw response.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 提示领取失败及相关信息
 * 
 */
final class DrawFailRunnable implements Runnable {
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
	DrawFailRunnable(CouponDrawTask task, DrawResponse result) {
		this.task = task;
		this.result = result;
	}

	/**
	 * The message is the server's, or the network-error string that CouponDrawTask sets when the
	 * request threw.
	 */
	@Override
	public final void run() {
		// 关闭信息提示框
		MyCouponActivity.getProgressDialog(task.activity).dismiss();
		// 提示状态信息
		Toast.makeText(MyCouponActivity.getContext(task.activity), result.result.message, Toast.LENGTH_SHORT).show();
	}
}
