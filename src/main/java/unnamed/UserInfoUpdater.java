/*
 * Applies reloaded user info through the view's handler: it stores the score info on the view and
 * shows the score row only when that info and its score are both present.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopUserInfoView;

final class UserInfoUpdater implements Runnable {
	private UserInfoResult userInfo;
	private UserInfoLoadTask loader;

	UserInfoUpdater(UserInfoLoadTask loader, UserInfoResult userInfo) {
		this.loader = loader;
		this.userInfo = userInfo;
	}

	public final void run() {
		// The new score info is stored even when it is null, before the check below reads it back
		// from the view.
		WeShopUserInfoView.setScoreInfo(this.loader.owner.userInfoView, this.userInfo.scoreInfo);
		if ((WeShopUserInfoView.getScoreInfo(this.loader.owner.userInfoView) != null)
				&& (WeShopUserInfoView.getScoreInfo(this.loader.owner.userInfoView).score != null)) {
			WeShopUserInfoView.getScoreLayout(this.loader.owner.userInfoView).setVisibility(View.VISIBLE);
			this.loader.owner.userInfoView.setUserScoreView(
					WeShopUserInfoView.getScoreInfo(this.loader.owner.userInfoView).score,
					WeShopUserInfoView.getScoreInfo(this.loader.owner.userInfoView).score.value);
		} else {
			// A missing score leaves no empty row.
			WeShopUserInfoView.getScoreLayout(this.loader.owner.userInfoView).setVisibility(View.GONE);
		}
	}
}
