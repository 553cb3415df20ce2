/*
 * Fetches the top-level city list on a worker thread and routes the result. A failed status posts
 * the server's message to the main handler. A successful list with children opens BaseActivity as
 * a picker with request code 60234, whose result ReceiverAddressCityResultListener reads. A list
 * without children posts the no-city notice. The loading dialog is dismissed on every path,
 * including exceptions.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.view.WeShopReceiverAddressAddView;

//
//        Module:添加收件人Activity;
//        Function:获取城市列表;
final class ReceiverAddressCityLoadTask
    implements Runnable
{
	final ReceiverAddressAddClickListener listener;

    ReceiverAddressCityLoadTask(ReceiverAddressAddClickListener listener)
    {
        super();
    	this.listener = listener;
    }
    
    @Override
    public final void run()
    {
        try
        {
            CityListResult response = ApiClient.fetchCityList(WeShopReceiverAddressAddView.getActivity(listener.view), 1);
            //City获取失败
            if (!response.status.success)
                WeShopReceiverAddressAddView.getMainHandler(listener.view).post(new ReceiverAddressCityPostRunnable(this, response));
            else if (response.hasChildren)
            {
                //City获取成功(城市信息存在),跳转到城市列表页面
                Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(listener.view), BaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cityListInfo", response);//城市信息;
                bundle.putInt("level", 0);
                intent.putExtras(bundle);
                ActionItem actionItem = new ActionItem();
                actionItem.actionType = 200005;
                intent.putExtra("ActionItem", actionItem);
                WeShopReceiverAddressAddView.getActivity(listener.view).startActivityForResult(intent, 60234);
            }
            else//城市列表为空;
                WeShopReceiverAddressAddView.getMainHandler(listener.view).post(new ReceiverAddressNoCityRunnable(this));
            //关闭加载对话框;
            listener.view.loadingDialog.dismiss();
        }
        catch (Exception e)
        {
        	//关闭加载对话框;
        	listener.view.loadingDialog.dismiss();
            e.printStackTrace();
        }
    }
}
