package unnamed;

import android.content.Context;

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
			final LogisticResult result = ApiClient.getLogistic((Context) WeShopLogisticView.getActivity(owner.view), owner.item.actionParam);
			// The loading dialog is dismissed on both success and failure. On failure, no result
			// is posted.
			WeShopLogisticView.getLoadingDialog(owner.view).dismiss();
			WeShopLogisticView.getUiHandler(owner.view).post(new LogisticResultRunnable(this, result));
		}catch(final Exception e){
			WeShopLogisticView.getLoadingDialog(owner.view).dismiss();
			e.printStackTrace();
		}
	}
}
