/*
 * Dialog button listener that dismisses whichever dialog reports the click, so one instance can
 * serve several dialogs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.WeShopOrderSubmitView;

public final class DismissOnClickListener implements
		DialogInterface.OnClickListener {
	
	public DismissOnClickListener(WeShopOrderSubmitView view) {}

	
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
