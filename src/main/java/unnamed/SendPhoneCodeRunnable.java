package unnamed;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopLoginView;

import java.net.URLEncoder;

/**
 * Requests a phone verification code on a worker thread. Only a refusal or a failed request is
 * reported back to the UI.
 */
final class SendPhoneCodeRunnable implements Runnable {

	final PhoneCodeClickListener listener;
	
	SendPhoneCodeRunnable(PhoneCodeClickListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		
		try {
			
			BaseActivity activity = WeShopLoginView.getActivity(listener.view);
			
			// The phone text is URL-encoded into the query.
			String phone = WeShopLoginView.getPhoneEditText(listener.view).getText().toString();
			
			String apiUrl = AppConfig.getServerUrl(activity, "");
			String url = apiUrl + "/weshop/login/WsUserLoginSendPhoneCode." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(phone) + AppConfig.getCommonParams(activity);

			ApprovalResult result = new ApprovalResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));

			if (!result.success) {
				WeShopLoginView.getUiHandler(listener.view).post(new SendPhoneCodeResultRunnable(this, result));
			}
			
		} catch (Exception e) {
			// An exception is logged and shown like a refusal, and the countdown keeps running.
			e.printStackTrace();
			ApprovalResult failed = new ApprovalResult();
			failed.message = WeShopLoginView.getActivity(listener.view).getString(R.string.error_server_unreachable);
			WeShopLoginView.getUiHandler(listener.view).post(new SendPhoneCodeResultRunnable(this, failed));
		}
	}
}
