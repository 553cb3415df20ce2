/*
 * Shows the no-city notice on the main thread. It reaches the add view through the no-city
 * runnable, that runnable's load task and the task's listener, then passes the
 * ReceiverAddressToastNoCity string to showMessage.
 */
package unnamed;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopReceiverAddressAddView;

//
//        Module:添加收件人Activity;
//        Function:主线程提示城市列表为空;
final class ReceiverAddressErrorToastRunnable implements Runnable
{
	private ReceiverAddressNoCityRunnable noCityRunnable;
	
	ReceiverAddressErrorToastRunnable(ReceiverAddressNoCityRunnable noCityRunnable)
	{
	    super();
	    this.noCityRunnable = noCityRunnable;
	}
	
	@Override
	public final void run()
	{
		WeShopReceiverAddressAddView.showMessage(noCityRunnable.loadTask.listener.view, WeShopReceiverAddressAddView.getActivity(noCityRunnable.loadTask.listener.view), noCityRunnable.loadTask.listener.view.getResources().getString(R.string.ReceiverAddressToastNoCity));
	}
}
