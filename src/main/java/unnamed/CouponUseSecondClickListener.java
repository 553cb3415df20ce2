/*
 * Use-button listener for type 2 expanded coupon rows; it passes the coupon's couponId and the
 * adapter's activity to MyCouponActivity.useCoupon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.MyCouponActivity;

final class CouponUseSecondClickListener implements View.OnClickListener {

	private CouponItem coupon;
	private CouponAdapter adapter;
	
	CouponUseSecondClickListener(CouponAdapter adapter, CouponItem coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}
	
	public final void onClick(View view) {
		
		MyCouponActivity.useCoupon(this.adapter.activity, this.coupon.couponId);
	}
}
