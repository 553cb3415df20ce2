/*
 * Loads logistics details for the selected item on a worker thread, using its actionParam. It
 * posts a LogisticResultRunnable to the view's UI handler, carrying either the loaded result or a
 * failed result.
 */
package unnamed;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopLogisticView;

final class LogisticLoadRunnable implements Runnable {

	final LogisticItemClickListener owner;
	
	LogisticLoadRunnable(LogisticItemClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		
		try {
			final LogisticResult result = ApiClient.getLogistic(WeShopLogisticView.getActivity(owner.view), owner.item.actionParam);
			// The loading dialog is dismissed on both success and failure. On failure, a failed
			// result with the unreachable-server message is posted.
			WeShopLogisticView.getLoadingDialog(owner.view).dismiss();
			WeShopLogisticView.getUiHandler(owner.view).post(new LogisticResultRunnable(this, result));
		}catch(final Exception e){
			WeShopLogisticView.getLoadingDialog(owner.view).dismiss();
			e.printStackTrace();
			LogisticResult failed = new LogisticResult(new JsonNode(null));
			failed.status.message = WeShopLogisticView.getActivity(owner.view).getString(R.string.error_server_unreachable);
			WeShopLogisticView.getUiHandler(owner.view).post(new LogisticResultRunnable(this, failed));
		}
	}
}
