package unnamed;

import cn.zhui.client3644810.view.WeShopReceiverAddressAddView;

//
//        Module:添加收件人Activity;
//        Function:主线程提示收件人地址修改失败;
final class ReceiverAddressValidateFailRunnable
    implements Runnable
{
    private ReceiverAddressSaveTask saveTask;
    private ApprovalResult result;

    ReceiverAddressValidateFailRunnable(ReceiverAddressSaveTask saveTask, ApprovalResult result)
    {
        super();
    	this.saveTask = saveTask;
        this.result = result;
    }
    @Override
    public final void run()
    {
        // Shows the message from the failed modify result on the main thread, in the edit flow, or
        // why a save failed.
        WeShopReceiverAddressAddView.showMessage(this.saveTask.listener.view, WeShopReceiverAddressAddView.getActivity(this.saveTask.listener.view), this.result.message);
    }
}
