/*
 * Closes the dialog whose button was pressed; the owner given to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Stays in the app. */
final class ExitDialogCancelListener implements DialogInterface.OnClickListener {

	ExitDialogCancelListener(HtmlBackTouchListener owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
