/*
 * Plain pair of public label and value strings.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopOrderSubmitView;

public final class PriceInfo {

	public String label;

	public String value;


	public PriceInfo(WeShopOrderSubmitView view) {}
}
