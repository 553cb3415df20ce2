/*
 * Dismisses the dialog when its button is pressed, with nothing else done.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the dialog of a page's alert. */
public final class JsAlertCloseListener implements DialogInterface.OnClickListener {

	/**
	 * The owner argument is not stored.
	 */
	public JsAlertCloseListener(Object owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
