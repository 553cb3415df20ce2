/*
 * When the dialog it is attached to is dismissed, starts a new thread running SubmitViewState.
 * That runnable fetches the price and posts it to the view's handler.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.WeShopOrderSubmitView;

/** When the quantity dialog closes, asks the server for the price again. */
public final class SubmitRepriceListener implements DialogInterface.OnDismissListener {

	final WeShopOrderSubmitView view;

	public SubmitRepriceListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		new Thread(new SubmitViewState(this)).start();
	}
}
