/*
 * Loads the user's avatar into the avatar view, requesting an image 70 dp wide and displaying it
 * at 70 by 70 dp. It reads the avatar URL from the view's user info when run, not when created.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class UserAvatarLoader implements Runnable {
	private WeShopUserInfoView userInfoView;

	public UserAvatarLoader(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	public final void run() {
		WeShopUserInfoView.getActivity(userInfoView).imageLoader
				.loadImage(WeShopUserInfoView.getActivity(userInfoView),
						ApiClient.getImageUrl(WeShopUserInfoView.getActivity(userInfoView),
								WeShopUserInfoView.getUserInfo(userInfoView).avatarUrl,
								DensityUtil.dpToPx(WeShopUserInfoView.getActivity(userInfoView),
										70.0F), 0),
						WeShopUserInfoView.getAvatarView(userInfoView), null,
						DensityUtil.dpToPx(WeShopUserInfoView.getActivity(userInfoView),
								70.0F),
						DensityUtil.dpToPx(WeShopUserInfoView.getActivity(userInfoView),
								70.0F), null, 0);
	}
}
