/*
 * Runs on the coupon screen's handler when CouponPageLoadTask ends with a null or empty merged
 * coupon list, hiding the list and showing the empty view in its place.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 无优惠券时处理。显示空状态图。
 * 
 */
final class ShowEmptyStateRunnable implements Runnable {
	/**
	 * 载入优惠券的任务
	 */
	private CouponPageLoadTask loader;

	/**
	 * 赋值处理
	 * 
	 * @param loader
	 *            CouponPageLoadTask
	 */
	ShowEmptyStateRunnable(CouponPageLoadTask loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		// 隐藏列表，显示空状态视图
		MyCouponActivity.getListView(loader.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(loader.activity).setVisibility(View.VISIBLE);
	}
}
