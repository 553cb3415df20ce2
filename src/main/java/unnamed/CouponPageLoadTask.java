/*
 * Fetches one page of the user's coupons and stores the response, page counters and merged coupon
 * list on the activity. Page 1 replaces the list and later pages append to it; extra coupons in
 * the response are appended after either. It then posts an empty-state or list-update runnable to
 * the activity's handler, and on any exception it sends message 0x02 to that handler instead.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 载入某一分页
 * 
 */
public final class CouponPageLoadTask implements Runnable {
	/**
	 * 操作主体
	 */
	final MyCouponActivity activity;

	/**
	 * 赋值构造
	 * 
	 * @param activity
	 *            MyCouponActivity
	 */
	public CouponPageLoadTask(MyCouponActivity activity) {
		this.activity = activity;
	}

	/**
	 * 载入
	 */
	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);

			String serverUrl = AppConfig.getServerUrl(context, "");
			// Requests the page number held by the activity, with a fixed page size of 20.
			String url = serverUrl + "/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + MyCouponActivity.getPage(activity)
					+ "&PageSize=20" + AppConfig.getCommonParams(context);

			MyCouponActivity.setResponse(activity, new CouponResponse(HttpClient.request(context, url, 0, true, false)));

			// An unsuccessful response posts nothing, so the screen stays as it was.
			if (MyCouponActivity.getResponse(activity).result.success) {
				if (MyCouponActivity.getResponse(activity).pageInfo != null) {
					MyCouponActivity.setCurrentPage(activity, MyCouponActivity.getResponse(activity).pageInfo.currentPage); // 当前页
					MyCouponActivity.setTotalCount(activity, MyCouponActivity.getResponse(activity).pageInfo.totalCount); // 数据总条数
				}

				// hasMore becomes true only when the requested page equals the total page count,
				// e.g. page 3 of 3; page 2 of 3 sets it false.
				if (MyCouponActivity.getPage(activity) == MyCouponActivity.getTotalPages(activity)) {
					// 当前页为最后一页
					MyCouponActivity.getListView(activity).hasMore = true;
				} else {
					MyCouponActivity.getListView(activity).hasMore = false;
				}

				// Page 1 replaces the list, while page 2 onward appends, which relies on the list
				// from earlier pages still being held.
				if (MyCouponActivity.getPage(activity) > 1) {
					MyCouponActivity.getCoupons(activity).addAll(MyCouponActivity.getResponse(activity).coupons);
				} else {
					MyCouponActivity.setCoupons(activity, MyCouponActivity.getResponse(activity).coupons); // 数据
				}
				if (MyCouponActivity.getResponse(activity).extraCoupons != null
						&& MyCouponActivity.getResponse(activity).extraCoupons.size() > 0) {
					MyCouponActivity.getCoupons(activity).addAll(MyCouponActivity.getResponse(activity).extraCoupons);
				}

				if (MyCouponActivity.getCoupons(activity) == null || MyCouponActivity.getCoupons(activity).size() <= 0) {
					// 无数据
					MyCouponActivity.getHandler(activity).post(new ShowEmptyStateRunnable(this));
				} else {
					MyCouponActivity.getHandler(activity).post(new CouponListUpdateRunnable(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including a network failure, sends 0x02 for the activity's handler to
			// act on.
			MyCouponActivity.getHandler(activity).sendEmptyMessage(0x02);
		}
	}
}
