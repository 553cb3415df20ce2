/*
 * Launches the detail section's action exactly as ShopDetailClickListener does, through
 * ActionLauncher with the shop view's activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class ShopItemDetailClickListener implements
		View.OnClickListener {
	private WeShopUserInfoView shopView;
	private CategoryInfo userInfo;

	public ShopItemDetailClickListener(WeShopUserInfoView shopView,
			CategoryInfo userInfo) {
		this.shopView = shopView;
		this.userInfo = userInfo;
	}

	public final void onClick(View view) {
		ActionLauncher.launch(WeShopUserInfoView.getActivity(shopView), userInfo.detailSection.action, null);
	}
}
