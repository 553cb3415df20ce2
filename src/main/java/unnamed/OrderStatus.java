/*
 * Holds a numeric status and a message that starts as an empty string, not null.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopOrderCartView;

public final class OrderStatus {
	public OrderStatus(WeShopOrderCartView view) {}

	String message = "";

	public int status;
}
