/*
 * Starts loading the city list for the add-receiver screen. It shows the view's loading dialog,
 * then runs ReceiverAddressCityLoadTask on a new thread, which dismisses the dialog when it is
 * done.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopReceiverAddressAddView;

//
//        Module:添加收件人Activity;
//        Function:获取城市列表按钮监听器;
public final class ReceiverAddressAddClickListener implements View.OnClickListener
{
    final WeShopReceiverAddressAddView view;
    public ReceiverAddressAddClickListener(WeShopReceiverAddressAddView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
    	//显示加载对话框;
        this.view.loadingDialog.show();
        //开启线程获取城市列表;
        (new Thread(new ReceiverAddressCityLoadTask(this))).start();
    }
}
