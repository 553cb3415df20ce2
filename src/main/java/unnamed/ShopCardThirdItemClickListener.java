/*
 * Click handler for another card of the user info view. It starts the action of a fixed
 * firstSection entry through ActionLauncher in the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class ShopCardThirdItemClickListener implements
		View.OnClickListener {
	/**
	 * Both references are set once in the constructor; the list entry is looked up only on the
	 * tap.
	 */
	private WeShopUserInfoView shopView;
	private CategoryInfo userInfo;

	public ShopCardThirdItemClickListener(WeShopUserInfoView shopView,
			CategoryInfo userInfo) {
		this.shopView = shopView;
		this.userInfo = userInfo;
	}

	public final void onClick(View view) {
		// Launches the action of firstSection item 2. The list needs at least three entries, and
		// that entry must be a ShopItem.
		ActionLauncher.launch(WeShopUserInfoView.getActivity(shopView),
				this.userInfo.firstSection.items.get(2).action, null);
	}
}
