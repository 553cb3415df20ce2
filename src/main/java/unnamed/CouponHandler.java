package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zhui.client3644810.MyCouponActivity;
import cn.zhui.client3644810.R;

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
		// activity is then refreshed on this handler's thread. The coupon tasks send 0x02 when a
		// call fails, and the network error shows.
		if (msg.what == 0x01)
		{
			MyCouponActivity.refresh(this.activity);
		}
		else if (msg.what == 0x02)
		{
			Toast.makeText(MyCouponActivity.getContext(this.activity), R.string.ToastNetError, Toast.LENGTH_SHORT).show();
		}
		super.handleMessage(msg);
	}
}
