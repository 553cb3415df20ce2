/*
 * Dismisses the order detail page's message dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.WeShopOrderDetailPage;

public final class OrderDetailMessageOkListener implements
		DialogInterface.OnClickListener {
	
	/**
	 * Dialog button listener that only dismisses; the page argument is ignored.
	 */
	public OrderDetailMessageOkListener(WeShopOrderDetailPage page) {}
	
	public final void onClick(final DialogInterface dialog, final int which) {
		// Dismissing here closes the dialog even where the button's default handling would not.
		dialog.dismiss();
	}
}
