/*
 * Launches the footer's action through ActionLauncher with the shop view's activity, reading
 * userInfo.footer only at the moment of the tap.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class ShopFooterClickListener implements View.OnClickListener {
	private WeShopUserInfoView shopView;
	private CategoryInfo userInfo;

	public ShopFooterClickListener(WeShopUserInfoView shopView,
			CategoryInfo userInfo) {
		this.shopView = shopView;
		this.userInfo = userInfo;
	}

	public final void onClick(View view) {
		ActionLauncher.launch(WeShopUserInfoView.getActivity(shopView), userInfo.footer.action, null);
	}
}
