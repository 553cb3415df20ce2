/*
 * Dismisses the logout confirmation dialog, with nothing else done.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the logout confirmation. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {

	/**
	 * The listener argument is not stored.
	 */
	LogoutCancelListener(UserInfoLogoutClickListener listener) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
