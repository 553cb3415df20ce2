/*
 * Saves the add-receiver form on a worker thread, taking one of two paths chosen by the view's
 * isModify flag. A new receiver is sent as query parameters to the add endpoint; on success the
 * returned id is stored on it, and it is returned with result code 10003 before the screen
 * finishes. An edited receiver goes through ApiClient.modifyReceiver and is returned with result
 * code 10001. A failure posts a main-thread message, an exception posts the unreachable-server
 * text, and each of these paths dismisses the loading dialog.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

//
//        Module:添加收件人Activity;
//        Function:保存收件人数据;
final class ReceiverAddressSaveTask
    implements Runnable
{
	final ReceiverAddressSaveClickListener listener;

    ReceiverAddressSaveTask(ReceiverAddressSaveClickListener listener)
    {
        super();
    	this.listener = listener;
    }
    //异步操作。
    @Override
    public final void run()
    {
        try
        {
        	//非修改流程:新增收件人地址;
            if (!WeShopReceiverAddressAddView.isModify(this.listener.view))
            {
                BaseActivity ctx = WeShopReceiverAddressAddView.getActivity(this.listener.view);
                ReceiverAddress receiverInfo = WeShopReceiverAddressAddView.getReceiver(this.listener.view);
                // Post code, address, name and mobile number are URL-encoded, so "100 01" becomes
                // "100+01". The ids, area code, phone fields and the default flag are appended as
                // they are; for example, a true default flag gives "IsDefault=true".
                String url = (new StringBuilder()).append(AppConfig.getServerUrl(ctx, "")).append("/weshop/user/WsReceiverAdd.").append(AppConfig.pageExtension).append("?Province=").
                		append(receiverInfo.provinceId).append("&City=").append(receiverInfo.cityId).append("&District=").append(receiverInfo.districtId).
                		append("&postCode=").append(URLEncoder.encode(receiverInfo.postCode)).append("&address=").append(URLEncoder.encode(receiverInfo.address)).append("&receiverName=").
                		append(URLEncoder.encode(receiverInfo.receiverName)).append("&mobileNumber=").append(URLEncoder.encode(receiverInfo.mobileNumber)).append("&areaCode=").append(receiverInfo.areaCode).
                		append("&phoneNumber=").append(receiverInfo.phoneNumber).append("&phoneExt=").append(receiverInfo.phoneExt).append("&IsDefault=").append(receiverInfo.isDefault).
                		append(AppConfig.getCommonParams(ctx)).toString();
                // The response is wrapped in ReceiverAddressSaveResult, which provides the status
                // and the id assigned by the server.
                ReceiverAddressSaveResult saveAddressResponse = new ReceiverAddressSaveResult(HttpClient.request(ctx, url, 0, true, false));
                if (saveAddressResponse.status.success)//保存成功,返回收件人信息;
                {
                    Intent intent = new Intent();
                    //为此收件人地址赋予地址ID;
                    WeShopReceiverAddressAddView.getReceiver(this.listener.view).id = saveAddressResponse.id;
                    // The form's own receiver object, now carrying its id, is returned under the
                    // ReceiverInfo key.
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiver(this.listener.view));
                    (WeShopReceiverAddressAddView.getActivity(this.listener.view)).setResult(10003, intent);
                    (WeShopReceiverAddressAddView.getActivity(this.listener.view)).finish();
                }
                else
                {
                    // The failure text comes from the save response's status and is shown on the
                    // main thread by ReceiverAddressSaveFailRunnable.
                    WeShopReceiverAddressAddView.getMainHandler(this.listener.view).post(new ReceiverAddressSaveFailRunnable(this, saveAddressResponse));
                }
            }
            else//修改流程:修改收件人地址;
            {
                ApprovalResult result = ApiClient.modifyReceiver(WeShopReceiverAddressAddView.getActivity(this.listener.view), WeShopReceiverAddressAddView.getReceiver(this.listener.view));
                if (result.success)//修改成功;
                {
                	//返回修改后的地址信息,并结束当前Activity;
                    Intent intent = new Intent();
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiver(this.listener.view));
                    // Edits finish with 10001 instead of the 10003 used for adds, so the two
                    // outcomes reach the caller under different codes.
                    WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10001, intent);
                    WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
                }
                else
                {
                    // A failed edit shows the ApprovalResult's message through
                    // ReceiverAddressValidateFailRunnable.
                    WeShopReceiverAddressAddView.getMainHandler(this.listener.view).post(new ReceiverAddressValidateFailRunnable(this, result));
                }
            }
            //关闭加载对话框;
            this.listener.view.loadingDialog.dismiss();
        }
        catch (Exception e)
        {
        	//关闭加载对话框;
        	this.listener.view.loadingDialog.dismiss();
            // An exception dismisses the dialog, logs and shows the unreachable-server message.
            e.printStackTrace();
            // An exception on either path is reported through the same runnable, using a new
            // ApprovalResult that carries the unreachable-server string as its message.
            ApprovalResult failed = new ApprovalResult();
            failed.message = WeShopReceiverAddressAddView.getActivity(this.listener.view).getString(R.string.error_server_unreachable);
            WeShopReceiverAddressAddView.getMainHandler(this.listener.view).post(new ReceiverAddressValidateFailRunnable(this, failed));
        }
    }
}
