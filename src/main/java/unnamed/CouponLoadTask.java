package unnamed;

import android.content.Context;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 优惠单载入任务
 * 
 */
public final class CouponLoadTask implements Runnable {
	/**
	 * 主体活动
	 */
	final MyCouponActivity activity;

	/**
	 * 赋值构造
	 * 
	 * @param activity
	 *            MyCouponActivity
	 */
	public CouponLoadTask(MyCouponActivity activity) {
		this.activity = activity;
	}

	/**
	 * 优惠单载入
	 */
	@Override
	public final void run() {
		// Runs off the main thread. Views change only through runnables posted to the activity's
		// handler.
		try {
			Context context = MyCouponActivity.getContext(activity);

			String serverUrl = AppConfig.getServerUrl(context, "");
			String url = serverUrl + "/weshop/coupon/wsusercouponlist.json?ft=-2" + AppConfig.getCommonParams(context);

			CouponResponse response = new CouponResponse(HttpClient.request(context, url, 0, true, false));
			// A failed response leaves the screen as it is, and an exception shows the network error.
			if (response.result.success) {
				// 显示
				MyCouponActivity.setPageCoupons(activity, response.coupons); // 数据
				// A null list and an empty list both lead to the empty state.
				if (MyCouponActivity.getPageCoupons(activity) == null || MyCouponActivity.getPageCoupons(activity).size() <= 0) {
					// 无数据
					MyCouponActivity.getHandler(activity).post(new ShowEmptyCouponRunnable(this));
				} else {
					MyCouponActivity.getHandler(activity).post(new ShowCouponListRunnable(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyCouponActivity.getHandler(activity).sendEmptyMessage(0x02);
		}
	}
}
