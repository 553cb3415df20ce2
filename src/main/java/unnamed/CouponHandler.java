package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 优惠券句柄。
 */
public final class CouponHandler extends Handler
{
	private MyCouponActivity activity = null;

	/**
	 * 优惠券句柄。
	 * 
	 * @param activity
	 *            MyCouponActivity。
	 */
	public CouponHandler (MyCouponActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage (Message msg)
	{
		// The coupon accept and reject tasks send message 0x01 after a successful call. The
		// activity is then refreshed on this handler's thread.
		if (msg.what == 0x01)
		{
			MyCouponActivity.refresh(this.activity);
		}
		super.handleMessage(msg);
	}
}
