/*
 * Begins making the shown receiver the default address. It shows the detail view's loading dialog
 * and runs ReceiverAddressDetailSaveTask on a new thread. The view field is package-visible so
 * that task can reach it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopReceiverAddressDetailView;

//
//        Module:收件人详情;
//        Function:设为默认地址按钮监听事件;
public final class ReceiverAddressDetailSaveClickListener
    implements View.OnClickListener
{
    final WeShopReceiverAddressDetailView view;

    public ReceiverAddressDetailSaveClickListener(WeShopReceiverAddressDetailView view)
    {
        super();
        this.view = view;
    }
    //监听到Click事件执行;
    @Override
    public final void onClick(View v)
    {
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
        (new Thread(new ReceiverAddressDetailSaveTask(this))).start();
    }
}
