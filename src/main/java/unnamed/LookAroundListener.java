/*
 * Finishes the user info screen when the user picks the option to go on without logging in.
 */
package unnamed;

import android.content.DialogInterface;

/** Goes on without logging in: closes the user info screen. */
final class LookAroundListener implements DialogInterface.OnClickListener {

	private final UserInfoLogoutClickListener parent;

	LookAroundListener(UserInfoLogoutClickListener listener) {
		this.parent = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The activity is reached through two parent links, so both must be set before a click.
		this.parent.parent.activity.finish();
	}
}
