/*
 * Launches the action of entry 2 in the second section's items, read at tap time, so by then that
 * list must hold at least three entries.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class ShopThirdSubItemClickListener implements
		View.OnClickListener {
	private WeShopUserInfoView shopView;
	private CategoryInfo userInfo;

	public ShopThirdSubItemClickListener(WeShopUserInfoView shopView,
			CategoryInfo userInfo) {
		this.shopView = shopView;
		this.userInfo = userInfo;
	}

	public final void onClick(View view) {
		ActionLauncher.launch(WeShopUserInfoView.getActivity(shopView),
				this.userInfo.secondSection.items.get(2).action, null);
	}
}
