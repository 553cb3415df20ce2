/*
 * Passes the response's result message to ActionLauncher.showMessage, on the activity reached
 * through the login task's owner chain, with no callback.
 */
package unnamed;

/** Shows the server's refusal of a login. */
final class ShowLoginMessageTask implements Runnable {

	private final LoginTask task;

	private final LoginResponse response;

	ShowLoginMessageTask(LoginTask task, LoginResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public void run() {
		ActionLauncher.showMessage(this.task.owner.owner.activity, this.response.result.message, null);
	}
}
