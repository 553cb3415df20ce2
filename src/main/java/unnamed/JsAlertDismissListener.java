/*
 * Dismisses the alert dialog when its button is pressed, with nothing else done.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the dialog of a page's alert. */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {

	/**
	 * The client argument is not stored.
	 */
	JsAlertDismissListener(ShopWebChromeClient client) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
