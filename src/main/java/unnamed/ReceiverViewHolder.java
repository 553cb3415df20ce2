/*
 * Caches the five text views of one address row so a recycled row needs no lookups; the
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3644810.view.WeShopReceiverAddressMgtView;

public final class ReceiverViewHolder {
	TextView selectView;
	TextView editView;
	TextView nameView;
	TextView phoneView;
	TextView defaultView;
	ReceiverViewHolder(WeShopReceiverAddressMgtView view) {
	}
}
