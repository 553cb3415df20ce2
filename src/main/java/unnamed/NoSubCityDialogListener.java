/*
 * Dismisses the dialog when its button is pressed, with nothing else done.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the dialog that says a city has no sub-cities. */
final class NoSubCityDialogListener implements DialogInterface.OnClickListener {

	/**
	 * The task argument is not stored.
	 */
	NoSubCityDialogListener(CityLoadTask task) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
