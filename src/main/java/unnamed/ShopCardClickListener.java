/*
 * Launches the first section's action, first overwriting its actionType with 200010; the change is
 * made on the shared object, so any later reader of that action also sees 200010.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class ShopCardClickListener implements View.OnClickListener {
	private WeShopUserInfoView shopView;
	private CategoryInfo userInfo;

	public ShopCardClickListener(WeShopUserInfoView shopView,
			CategoryInfo userInfo) {
		this.shopView = shopView;
		this.userInfo = userInfo;
	}

	public final void onClick(View view) {
		this.userInfo.firstSection.action.actionType = 200010;
		ActionLauncher.launch(WeShopUserInfoView.getActivity(shopView), userInfo.firstSection.action, null);
	}
}
