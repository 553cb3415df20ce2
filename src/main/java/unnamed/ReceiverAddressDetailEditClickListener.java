/*
 * Opens the receiver edit screen from the detail view. It sends BaseActivity an intent carrying
 * the modify flag, the current receiver and a new ActionItem of type 213, and starts it for a
 * result with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.view.WeShopReceiverAddressDetailView;

//
//        Module:收件人详情;
//        Function:收件人修改按钮监听器;
public final class ReceiverAddressDetailEditClickListener
    implements View.OnClickListener
{
    private WeShopReceiverAddressDetailView view;

    public ReceiverAddressDetailEditClickListener(WeShopReceiverAddressDetailView view)
    {
        this.view = view;
    }
    @Override
    public final void onClick(View v)
    {
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
        //IsModify为true走修改流程;
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiver(this.view));
        ActionItem actionItem = new ActionItem();
        //收货人地址修改;
        actionItem.actionType = 213;
        intent.putExtra("ActionItem", actionItem);
        //跳转到收件人编辑页面;
        WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, 60234);
        // startActivityForResult returns without waiting for the new screen, so the dialog shown
        // at the start of this click closes almost at once.
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).dismiss();
    }
}
