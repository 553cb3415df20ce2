/*
 * Dismisses the progress dialog shown when the check began, then shows the update-failed text with
 * the exception's message appended directly. A null message appends "null".
 */
package unnamed;

import cn.zhui.client3644810.OptionListActivity;
import cn.zhui.client3644810.R;

/** The check did not reach the server: says why. */
final class UpdateErrorRunnable implements Runnable {

	private final UpdateCheckTask task;

	private final Exception error;

	UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		OptionListActivity activity = this.task.holder.owner.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		ActionLauncher.showMessage(activity, activity.getString(R.string.update_failed) + this.error.getMessage(), null);
	}
}
