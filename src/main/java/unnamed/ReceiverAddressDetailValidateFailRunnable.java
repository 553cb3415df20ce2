/*
 * Runnable that shows the failed ApprovalResult's message with ActionLauncher.showMessage, on the
 * activity reached through the save task.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopReceiverAddressDetailView;

/** Shows on the UI thread why setting the default address failed. */
final class ReceiverAddressDetailValidateFailRunnable implements Runnable {

	private final ReceiverAddressDetailSaveTask saveTask;

	private final ApprovalResult result;

	ReceiverAddressDetailValidateFailRunnable(ReceiverAddressDetailSaveTask saveTask, ApprovalResult result) {
		this.saveTask = saveTask;
		this.result = result;
	}

	@Override
	public void run() {
		// The activity is reached through saveTask.listener.view, so those links must still be set
		// when this runs.
		ActionLauncher.showMessage(WeShopReceiverAddressDetailView.getActivity(this.saveTask.listener.view), this.result.message, null);
	}
}
