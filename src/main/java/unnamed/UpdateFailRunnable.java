/*
 * Dismisses the progress dialog shown when the check began, then shows the status message from the
 * server's answer through ActionLauncher.showMessage with no callback.
 */
package unnamed;

import cn.zhui.client3644810.OptionListActivity;

/** The server's answer when there is no newer version or the check failed: its message. */
final class UpdateFailRunnable implements Runnable {

	private final UpdateCheckTask task;

	private final UpdateResult response;

	UpdateFailRunnable(UpdateCheckTask task, UpdateResult response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		OptionListActivity.getProgressDialog(this.task.holder.owner.activity).dismiss();
		ActionLauncher.showMessage(this.task.holder.owner.activity, this.response.status.message, null);
	}
}
