package unnamed;

import android.content.Context;

import cn.zhui.client3644810.MyCouponActivity;
import cn.zhui.client3644810.R;

/**
 * 获取线程
 * 
 */
public final class CouponDrawTask implements Runnable {
	/**
	 * 主体活动
	 */
	final MyCouponActivity activity;
	/**
	 * 优惠券代码
	 */
	private String code;

	/**
	 * 赋值构造
	 * 
	 * @param activity
	 *            MyCouponActivity
	 * @param code
	 *            优惠券代码
	 */
	public CouponDrawTask(MyCouponActivity activity, String code) {
		this.activity = activity;
		this.code = code;
	}

	/**
	 * 执行领取操作
	 */
	@Override
	public final void run() {
		// Runs off the main thread and posts both outcomes to the handler. An exception posts the
		// network error.
		try {
			Context context = MyCouponActivity.getContext(activity);
			String key = this.code;

			String serverUrl = AppConfig.getServerUrl(context, "");
			// The code is appended to the query as given, so code AB12 gives key=AB12.
			String url = serverUrl + "/weshop/coupon/WsDrawCoupon.json?key=" + key + AppConfig.getCommonParams(context);

			DrawResponse response = new DrawResponse(HttpClient.request(context, url, 0, true, false));

			if (response.result.success) {
				// 领取成功
				MyCouponActivity.getHandler(activity).post(new DrawSuccessRunnable(this, response));
			} else {
				// 领取失败
				MyCouponActivity.getHandler(activity).post(new DrawFailRunnable(this, response));
			}
		} catch (Exception e) {
			e.printStackTrace();
			DrawResponse failed = new DrawResponse(new JsonNode(null));
			failed.result.message = MyCouponActivity.getContext(activity).getString(R.string.ToastNetError);
			MyCouponActivity.getHandler(activity).post(new DrawFailRunnable(this, failed));
		}
	}
}
