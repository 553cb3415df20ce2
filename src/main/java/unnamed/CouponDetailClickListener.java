/*
 * Detail-button listener for type 1 and 3 expanded coupon rows; it passes the adapter's activity
 * and the bound coupon's couponId to MyCouponActivity.showCouponDetail.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.MyCouponActivity;

final class CouponDetailClickListener implements View.OnClickListener {
	
	private CouponItem coupon;
	private CouponAdapter adapter;
	
	CouponDetailClickListener(CouponAdapter adapter, CouponItem coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}
	
	public final void onClick(View view) {
		
		MyCouponActivity.showCouponDetail(this.adapter.activity, this.coupon.couponId);
	}
}
