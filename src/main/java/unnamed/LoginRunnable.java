/*
 * Logs in with a phone number and verification code on a worker thread and hands the outcome to
 * the login view's UI handler. It reads both fields from the view, builds the login URL with the
 * common parameters appended, and parses the response into a LoginResult. On success the token is
 * stored in AppConfig before the success runnable is posted; otherwise the failure runnable is
 * posted.
 */
package unnamed;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.MyApplication;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable 
{
	final WeShopLoginClickListener listener;
	
	LoginRunnable(WeShopLoginClickListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		
		try {
			BaseActivity activity = WeShopLoginView.getActivity(listener.view);
			
			String phone = WeShopLoginView.getPhoneEditText(listener.view).getText().toString();
			String code = WeShopLoginView.getCodeEditText(listener.view).getText().toString();
			
			String apiUrl = AppConfig.getServerUrl(activity, "");
			// Phone and code are both URL-encoded, so characters such as & or spaces cannot break
			// the query.
			String url = apiUrl + "/weshop/login/WsUserLoginByPhone." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(phone) + "&code=" + URLEncoder.encode(code) + AppConfig.getCommonParams(activity);
			
			LoginResult result = new LoginResult(HttpClient.request(activity, url, 0, true, false));

			if (result.status.success) {
				
				AppConfig.loginToken = result.token;
				WeShopLoginView.getUiHandler(listener.view).post(new LoginSuccessRunnable(this, result));
				
			} else {
				
				WeShopLoginView.getUiHandler(listener.view).post(new LoginFailureRunnable(this, result));
			}
			
		} catch (Exception e) {
			// An exception is logged and shown as a failure with the unreachable-server message.
			e.printStackTrace();
			LoginResult failed = new LoginResult(new JsonNode(null));
			failed.status.message = WeShopLoginView.getActivity(listener.view).getString(R.string.error_server_unreachable);
			WeShopLoginView.getUiHandler(listener.view).post(new LoginFailureRunnable(this, failed));
		}
	}
}
