/*
 * Fetches the order counts for the user-info screen and hands a successful result to
 * OrderCountUpdater through the view's handler. A failed status shows the server's message, and
 * any exception shows the server-unreachable text.
 */
package unnamed;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class OrderCountLoadTask implements Runnable {
	final WeShopUserInfoView userInfoView;

	public OrderCountLoadTask(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	public final void run() {
		try {
			BaseActivity activity = WeShopUserInfoView.getActivity(this.userInfoView);
			// The URL is the server base, the order-count path, the configured page extension,
			// then the common query parameters after "?".
			String url = AppConfig.getServerUrl(activity, "")
					+ "/weshop/order/wsordernumber."
					+ AppConfig.pageExtension
					+ "?"
					+ AppConfig.getCommonParams(activity);
			OrderCountResult orderCountResult = new OrderCountResult(
					HttpClient.request(activity, url, 0,
							true, false));
			if (orderCountResult.status.success) {
				// Posting through the view's handler moves the view changes out of this task and
				// onto the handler's thread.
				WeShopUserInfoView.getUiHandler(this.userInfoView)
						.post(new OrderCountUpdater(this,
								orderCountResult));
			} else {
				WeShopUserInfoView.showMessage(this.userInfoView,
						WeShopUserInfoView.getActivity(this.userInfoView),
						orderCountResult.status.message);
			}
		} catch (Exception exception) {
			// This task does not hide the loading view when it fails; it shows why.
			exception.printStackTrace();
			WeShopUserInfoView.showMessage(this.userInfoView,
					WeShopUserInfoView.getActivity(this.userInfoView),
					WeShopUserInfoView.getActivity(this.userInfoView).getString(R.string.error_server_unreachable));
		}
	}
}
