package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 接受优惠券线程。
 */
public final class AcceptCouponTask implements Runnable
{
	private MyCouponActivity activity = null;
	private int logId = 0;

	/**
	 * 接受优惠券线程。
	 * 
	 * @param activity
	 *            MyCouponActivity。
	 * @param logId
	 *            日志 ID。
	 */
	public AcceptCouponTask (MyCouponActivity activity, int logId)
	{
		this.activity = activity;
		this.logId = logId;
	}

	@Override
	public final void run()
	{
		// Runs off the UI thread. A network or parse failure shows the network error, and the
		// activity is not refreshed.
		try
		{
			Context context = MyCouponActivity.getContext(this.activity);
			int logId = this.logId;
			ApprovalResult ar = null;
			String url = AppConfig.getServerUrl(context, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + logId + AppConfig.getCommonParams(context);
			ar = new ApprovalResult(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo"));
			// Only a successful status leads to a refresh, which the handler then performs on its
			// own thread.
			if (ar.success)
			{
				Message msg = new Message();
				msg.what = 0x01;
				MyCouponActivity.getHandler(this.activity).sendMessage(msg);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			MyCouponActivity.getHandler(this.activity).sendEmptyMessage(0x02);
		}
	}
}
