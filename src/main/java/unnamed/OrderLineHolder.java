/*
 * Caches the badge text view of an OrderLineAdapter row.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3644810.view.WeShopOrderCartView;

public final class OrderLineHolder {
	TextView text;

	OrderLineHolder(WeShopOrderCartView view) {}
}
