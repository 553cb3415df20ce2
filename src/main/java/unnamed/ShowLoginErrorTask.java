/*
 * Shows the exception's message through ActionLauncher.showMessage on the activity two owners up
 * from the login task. A null message shows as "null".
 */
package unnamed;

/** Shows why a login request failed. */
final class ShowLoginErrorTask implements Runnable {

	private final LoginTask task;

	private final Exception error;

	ShowLoginErrorTask(LoginTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void run() {
		ActionLauncher.showMessage(this.task.owner.owner.activity, String.valueOf(this.error.getMessage()), null);
	}
}
