/*
 * Dialog button handler that closes the dialog and also the progress indicator of the
 * PayRequestTask's activity, so the screen does not stay waiting.
 */
package unnamed;

import android.content.DialogInterface;

/** Declines installing the payment plugin. */
final class PayNegativeClickListener implements DialogInterface.OnClickListener {

	private final PayRequestTask task;

	PayNegativeClickListener(PayRequestTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.task.activity.dismissProgress();
	}
}
