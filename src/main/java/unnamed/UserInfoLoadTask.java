/*
 * Reloads user info and, on a successful status, posts UserInfoUpdater through the view's handler.
 * A failed status or an exception leaves the screen unchanged; exceptions are only printed.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopUserInfoView;

final class UserInfoLoadTask implements Runnable {
	final UserInfoResultListener owner;

	UserInfoLoadTask(UserInfoResultListener owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			UserInfoResult userInfoResult = ApiClient
					.fetchUserInfo(WeShopUserInfoView.getActivity(this.owner.userInfoView));
			if (userInfoResult.status.success) {
				WeShopUserInfoView.getUiHandler(this.owner.userInfoView)
						.post(new UserInfoUpdater(this,
								userInfoResult));
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
