/*
 * Runnable that closes the parent PayCheckTask's dialog, then shows the unpaid warning with the
 * error icon on the activity that the task's own parent holds.
 */
package unnamed;

import cn.zhui.client3644810.R;

/** The order is not paid yet: closes the check dialog and says so. */
final class PayCheckFailTask implements Runnable {

	private final PayCheckTask parent;

	PayCheckFailTask(PayCheckTask task) {
		this.parent = task;
	}

	@Override
	public void run() {
		this.parent.dialog.dismiss();
		ApiClient.showAlert(this.parent.parent.activity, this.parent.parent.activity.getString(R.string.app_warn), this.parent.parent.activity.getString(R.string.str_pay_unpaid), R.drawable.erroricon);
	}
}
