/*
 * Posted to the main handler by ReceiverAddressCityLoadTask when the city request fails. It shows
 * the response's status message through the add view's showMessage and reaches that view through
 * the load task's listener.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopReceiverAddressAddView;

//
//        Module:添加收件人Activity;
//        Function:主线程提示获取城市列表失败信息;
final class ReceiverAddressCityPostRunnable
    implements Runnable
{
    private ReceiverAddressCityLoadTask loadTask;
    private CityListResult cityInfo;

    ReceiverAddressCityPostRunnable(ReceiverAddressCityLoadTask loadTask, CityListResult cityInfo)
    {
        super();
        this.loadTask = loadTask;
        this.cityInfo = cityInfo;
    }
    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.showMessage(this.loadTask.listener.view, WeShopReceiverAddressAddView.getActivity(this.loadTask.listener.view), this.cityInfo.status.message);
    }
}
