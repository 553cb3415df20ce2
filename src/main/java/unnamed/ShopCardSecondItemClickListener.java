/*
 * Click handler for one card of the user info view. It launches the action of a fixed entry of
 * userInfo.firstSection.items in the view's activity, with no extra item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class ShopCardSecondItemClickListener implements View.OnClickListener {
	/**
	 * Both fields are set once in the constructor and read at click time, so the list is indexed
	 * as it stands when the card is tapped.
	 */
	private WeShopUserInfoView shopView;
	private CategoryInfo userInfo;

	public ShopCardSecondItemClickListener(WeShopUserInfoView shopView,
			CategoryInfo userInfo) {
		this.shopView = shopView;
		this.userInfo = userInfo;
	}

	public final void onClick(View view) {
		// Launches the action of firstSection item 1. The list needs at least two entries, and
		// that entry must be a ShopItem.
		ActionLauncher.launch(WeShopUserInfoView.getActivity(shopView),
				userInfo.firstSection.items.get(1).action, null);
	}
}
