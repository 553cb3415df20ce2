/*
 * Shows the given message as a long toast on the activity reached through the password task's
 * owner chain. Like any toast, it must run on a thread with a Looper.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a password change. */
final class ShowPasswordMessageTask implements Runnable {

	private final PasswordChangeTask task;

	private final String message;

	ShowPasswordMessageTask(PasswordChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(this.task.owner.owner.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
