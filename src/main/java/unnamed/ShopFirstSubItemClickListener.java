/*
 * Launches the action of entry 0 in the second section's items, read at tap time, so by then that
 * list must hold at least one entry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class ShopFirstSubItemClickListener implements View.OnClickListener {
	private WeShopUserInfoView shopView;
	private CategoryInfo userInfo;

	public ShopFirstSubItemClickListener(WeShopUserInfoView shopView,
			CategoryInfo userInfo) {
		this.shopView = shopView;
		this.userInfo = userInfo;
	}

	public final void onClick(View view) {
		ActionLauncher.launch(WeShopUserInfoView.getActivity(shopView),
				this.userInfo.secondSection.items.get(0).action, null);
	}
}
