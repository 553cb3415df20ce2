/*
 * Runnable that reloads the shop home view's data through loadData, so the reload can be posted or
 * scheduled.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopShopHomeView;

public final class ShopHomeRefresher implements Runnable {
	private WeShopShopHomeView view;

	public ShopHomeRefresher(WeShopShopHomeView view) {
		this.view = view;
	}

	public final void run() {
		WeShopShopHomeView.loadData(this.view);
	}
}
