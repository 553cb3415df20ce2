/*
 * Caches the badge text view of a SubmitItemAdapter row.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3644810.view.WeShopOrderSubmitView;

public final class ItemTextHolder {
	TextView text;


	ItemTextHolder(WeShopOrderSubmitView view) {}
}
