/*
 * Runs on the main handler after an empty city list and posts a ReceiverAddressErrorToastRunnable
 * to the view's main handler. The notice therefore appears one message later.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopReceiverAddressAddView;

//
//        Module:添加收件人Activity;
//        Function:城市列表为空时提示;
final class ReceiverAddressNoCityRunnable implements Runnable
{
    final ReceiverAddressCityLoadTask loadTask;

    ReceiverAddressNoCityRunnable(ReceiverAddressCityLoadTask loadTask)
    {
        super();
    	this.loadTask = loadTask;
    }

    @Override
    public final void run()
    {
    	//使用主线程Handler,弹出错误提示;
        WeShopReceiverAddressAddView.getMainHandler(this.loadTask.listener.view).post(new ReceiverAddressErrorToastRunnable(this));
    }
}
