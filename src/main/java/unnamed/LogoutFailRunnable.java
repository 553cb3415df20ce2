/*
 * Runs on the options screen's handler when logout fails or throws. It toasts the logout_failed
 * string and closes the progress dialog that LogoutClickListener opened.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3644810.OptionListActivity;
import cn.zhui.client3644810.R;

/**
 * 注销处理异常
 * 
 */
final class LogoutFailRunnable implements Runnable {
	/**
	 * 持有注销处理对象
	 */
	private LogoutTask task;

	/**
	 * 赋值构造
	 * 
	 * @param task
	 *            LogoutTask
	 */
	LogoutFailRunnable(LogoutTask task) {
		this.task = task;
	}

	public final void run() {
		// The activity is reached through the task, then the click listener, the option listener
		// and its owner.
		Toast.makeText(task.holder.holder.owner.activity, task.holder.holder.owner.activity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(task.holder.holder.owner.activity).dismiss();
	}
}
