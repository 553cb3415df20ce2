/*
 * Forwards an order to the wrapped WeShopMyOrderView through its setOrder method.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopMyOrderView;

public class WeShopOrderHelper {
	public final WeShopMyOrderView	orderView;

	public WeShopOrderHelper(WeShopMyOrderView view) {
		orderView = view;
	}

	public void setOrder(WeShopOrder order) {

		orderView.setOrder(order);
	}
}
