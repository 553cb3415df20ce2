/*
 * Shows why adding a receiver failed. ReceiverAddressSaveTask posts it to the main handler with
 * the save response, and it passes that response's status message to the add view's showMessage.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopReceiverAddressAddView;

//
//        Module:添加收件人Activity;
//        Function:主线程提示收件人信息保存失败;
final class ReceiverAddressSaveFailRunnable
    implements Runnable
{
    private ReceiverAddressSaveTask saveTask;
    private ReceiverAddressSaveResult response;

    ReceiverAddressSaveFailRunnable(ReceiverAddressSaveTask saveTask, ReceiverAddressSaveResult response)
    {
        super();
        this.saveTask = saveTask;
        this.response = response;
    }
    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.showMessage(this.saveTask.listener.view, WeShopReceiverAddressAddView.getActivity(this.saveTask.listener.view), this.response.status.message);
    }
}
