package unnamed;

import cn.zhui.client3644810.component.RoundImageView;
import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class ShopAvatarLoader implements Runnable {
	private WeShopUserInfoView shopView;
	private CategoryInfo userInfo;
	private RoundImageView avatar;

	public ShopAvatarLoader(WeShopUserInfoView shopView,
			CategoryInfo userInfo, RoundImageView avatar) {
		this.shopView = shopView;
		this.userInfo = userInfo;
		this.avatar = avatar;
	}

	public final void run() {
		// Sets the view type to 200009, the type ShopAvatarClickListener launches, before
		// loading.
		WeShopUserInfoView.setCurrentActionId(shopView, 200009);
		// The owner avatar is requested and shown at 70dp both ways. Its URL is asked for by width
		// alone.
		WeShopUserInfoView.getActivity(shopView).imageLoader.loadImage(
				WeShopUserInfoView.getActivity(shopView),
				ApiClient.getImageUrl(WeShopUserInfoView.getActivity(shopView),
						userInfo.owner.avatarUrl, DensityUtil.dpToPx(WeShopUserInfoView.getActivity(shopView),
								70.0F), 0), avatar, null,
				DensityUtil.dpToPx(WeShopUserInfoView.getActivity(shopView), 70.0F),
				DensityUtil.dpToPx(WeShopUserInfoView.getActivity(shopView), 70.0F), null,
				0);
	}
}
