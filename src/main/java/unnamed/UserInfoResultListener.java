/*
 * Reacts to results for request code 60234 on the user-info screen.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class UserInfoResultListener implements ActivityResultListener {
	final WeShopUserInfoView userInfoView;

	public UserInfoResultListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	public final void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		if (requestCode == 60234) {
			// A 10099 result carrying isFromUserInfo set to true finishes this screen; a null
			// intent is rejected before any extra is read.
			if ((resultCode == 10099) && (intent != null)
					&& (intent.getBooleanExtra("isFromUserInfo", false))) {
				WeShopUserInfoView.getActivity(this.userInfoView).finish();
			}
			// These checks run even after the finish above: action 232 refreshes the view and
			// 200009 reloads user info on a new thread.
			if (WeShopUserInfoView.getCurrentActionId(this.userInfoView) == 232) {
				WeShopUserInfoView.refresh(this.userInfoView);
			}
			if (WeShopUserInfoView.getCurrentActionId(this.userInfoView) == 200009) {
				new Thread(new UserInfoLoadTask(this)).start();
			}
		}
	}
}
