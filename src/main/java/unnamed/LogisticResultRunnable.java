/*
 * Carries a loaded tracking result to the logistics view; it is meant to be posted to the UI
 * thread after a background load.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopLogisticView;

/** Shows a shipment's tracking steps on the UI thread. */
final class LogisticResultRunnable implements Runnable {

	private final LogisticLoadRunnable task;

	private final LogisticResult result;

	LogisticResultRunnable(LogisticLoadRunnable task, LogisticResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		// The view is reached through the load task's owner, and the static showSteps draws the
		// result into it.
		WeShopLogisticView.showSteps(this.task.owner.view, this.result);
	}
}
