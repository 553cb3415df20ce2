/*
 * Shows the exception's message as a long toast on the activity reached through the task's owner
 * chain. String.valueOf turns a null message into the text "null".
 */
package unnamed;

import android.widget.Toast;

/** Shows why a password change request failed. */
final class ShowPasswordErrorTask implements Runnable {

	private final PasswordChangeTask task;

	private final Exception error;

	ShowPasswordErrorTask(PasswordChangeTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void run() {
		Toast.makeText(this.task.owner.owner.activity, String.valueOf(this.error.getMessage()), Toast.LENGTH_LONG).show();
	}
}
