/*
 * Dialog button handler that only dismisses the dialog; the owner passed to it is not stored.
 */
package unnamed;

import android.content.DialogInterface;

/** The cancel button of the shake error. */
final class ShakeDialogCancelListener implements DialogInterface.OnClickListener {

	ShakeDialogCancelListener(ShakeErrorRunnable owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
