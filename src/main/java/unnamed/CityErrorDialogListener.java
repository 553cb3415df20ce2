/*
 * Dialog button handler whose only effect is to dismiss its dialog, so pressing it never starts
 * another load.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the dialog of a failed city list. */
final class CityErrorDialogListener implements DialogInterface.OnClickListener {

	CityErrorDialogListener(CityLoadTask task) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
