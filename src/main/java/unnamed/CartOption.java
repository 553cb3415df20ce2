/*
 * Plain holder for an option's name, code and kind; the cart adapter shows the name.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopOrderCartView;

public final class CartOption {
	public String name;

	public String code;

	public int kind;

	public CartOption(WeShopOrderCartView view) {}

}
