/*
 * Pairs the two items of one shop home row; right may be null, and the constructor ignores its
 * argument.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopShopHomeView;

public final class ShopHomeEntry {
	public ShopItem left;
	public ShopItem right;

	public ShopHomeEntry(WeShopShopHomeView view) {
	}
}
