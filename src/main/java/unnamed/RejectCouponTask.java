package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 拒绝优惠券线程。
 */
public final class RejectCouponTask implements Runnable
{
	private MyCouponActivity activity = null;
	private int logId = 0;

	/**
	 * 拒绝优惠券线程。
	 * 
	 * @param activity
	 *            MyCouponActivity。
	 * @param logId
	 *            日志 ID。
	 */
	public RejectCouponTask (MyCouponActivity activity, int logId)
	{
		this.activity = activity;
		this.logId = logId;
	}

	@Override
	public final void run()
	{
		// Runs off the UI thread. A failed request or unreadable response shows the network error,
		// and the activity then stays as it was.
		try
		{
			Context context = MyCouponActivity.getContext(this.activity);
			int logId = this.logId;
			ApprovalResult ar = null;
			String url = AppConfig.getServerUrl(context, "") + "/weshop/coupon/WsRejectCoupon.json?logId=" + logId + AppConfig.getCommonParams(context);
			ar = new ApprovalResult(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo"));
			// A refresh is requested only on success, through the handler, so it runs on the
			// handler's thread.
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
