package unnamed;

import android.content.Intent;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopReceiverAddressDetailView;

//
//        Module:收件人详情;
//        Function:将收件人设为默认地址并提交修改;
final class ReceiverAddressDetailSaveTask
    implements Runnable
{
	final ReceiverAddressDetailSaveClickListener listener;

    ReceiverAddressDetailSaveTask(ReceiverAddressDetailSaveClickListener listener)
    {
        super();
    	this.listener = listener;
    }
    //异步操作。
    @Override
    public final void run()
    {
    	boolean wasDefault = WeShopReceiverAddressDetailView.getReceiver(this.listener.view).isDefault;
    	//设为默认收件人地址;
    	WeShopReceiverAddressDetailView.getReceiver(this.listener.view).isDefault = true;
        // isDefault is set before the request and goes back to its old value if the request fails.
        try
        {
            //调用修改收件人服务;
            ApprovalResult result = ApiClient.modifyReceiver(WeShopReceiverAddressDetailView.getActivity(this.listener.view), WeShopReceiverAddressDetailView.getReceiver(this.listener.view));
            if (result.success)//修改成功;
            {
                //setResult()后结束当前Activity;
                // Success returns an empty intent with result code 10003 and closes the screen.
                // The caller gets no receiver data back.
                WeShopReceiverAddressDetailView.getActivity(this.listener.view).setResult(10003, new Intent());
                WeShopReceiverAddressDetailView.getActivity(this.listener.view).finish();
            }
            else
            {
                // A failure posts the modify message to the main thread and keeps this screen
                // open.
                WeShopReceiverAddressDetailView.getReceiver(this.listener.view).isDefault = wasDefault;
                WeShopReceiverAddressDetailView.getMainHandler(this.listener.view).post(new ReceiverAddressDetailValidateFailRunnable(this, result));
            }
            //关闭加载对话框;
            WeShopReceiverAddressDetailView.getLoadingDialog(this.listener.view).dismiss();
        }
        catch (Exception e)
        {
        	//关闭加载对话框;
        	WeShopReceiverAddressDetailView.getLoadingDialog(this.listener.view).dismiss();
            // An exception dismisses the dialog, logs and shows the unreachable-server message.
            e.printStackTrace();
            WeShopReceiverAddressDetailView.getReceiver(this.listener.view).isDefault = wasDefault;
            ApprovalResult failed = new ApprovalResult();
            failed.message = WeShopReceiverAddressDetailView.getActivity(this.listener.view).getString(R.string.error_server_unreachable);
            WeShopReceiverAddressDetailView.getMainHandler(this.listener.view).post(new ReceiverAddressDetailValidateFailRunnable(this, failed));
        }
    }
}
