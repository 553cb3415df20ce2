/*
 * When the dialog button is pressed, starts a thread running PayCheckTask, which asks the server
 * whether the order is paid; resultCode is carried on to the success screen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.WeShopPayActivity;

public final class PayCheckDialogListener implements DialogInterface.OnClickListener {

	final WeShopPayActivity activity;

	final int resultCode;

	public PayCheckDialogListener(WeShopPayActivity activity, int resultCode) {
		this.activity = activity;
		this.resultCode = resultCode;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new Thread(new PayCheckTask(this, dialog)).start();
	}
}
