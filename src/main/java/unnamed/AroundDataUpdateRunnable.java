/*
 * Applies the result of the last shop fetch to the screen. On success it copies the page index and
 * page count when the result carries paging. On the first result it creates the shop adapter over
 * the view's shop list and attaches it; on later results it tells the existing adapter that the
 * list changed. It then shows the result's notice and clears the loading flag. On a failed status
 * it shows the server message instead.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopAroundView;

/**
 * 从服务器获取数据结束后，更新数据
 */
public final class AroundDataUpdateRunnable implements Runnable {

    private WeShopAroundView aroundView;
    
    public AroundDataUpdateRunnable(WeShopAroundView aroundView){
        this.aroundView = aroundView;
    }

    @Override
    public final void run() {
        ApiClient.log("ShopDebug", "aroundShops.size()=" + WeShopAroundView.getShops(aroundView).size());

        if ( WeShopAroundView.getResult(aroundView).status.success) {
            if ( WeShopAroundView.getResult(aroundView).page != null) {
                 WeShopAroundView.setPageIndex(aroundView,  WeShopAroundView.getResult(aroundView).page.pageIndex);
                 WeShopAroundView.setPageCount(aroundView,  WeShopAroundView.getResult(aroundView).page.pageCount);
            }

            // The adapter is built once and wraps the same shop list, so later pages only need
            // notifyDataSetChanged.
            if ( WeShopAroundView.getShopAdapter(aroundView) == null) {
                 WeShopAroundView.setShopAdapter(aroundView, new AroundShopAdapter( aroundView,  WeShopAroundView.getActivity(aroundView),  WeShopAroundView.getScrollListener(aroundView),  WeShopAroundView.getShops(aroundView),  WeShopAroundView.getListView(aroundView)));
                 WeShopAroundView.getListView(aroundView).setAdapter( WeShopAroundView.getShopAdapter(aroundView));
            } else {
                 WeShopAroundView.getShopAdapter(aroundView).notifyDataSetChanged();
            }
             WeShopAroundView.showResults(aroundView, WeShopAroundView.getResult(aroundView).notice);
             WeShopAroundView.setLoading(aroundView, false);
        } else {
        	WeShopAroundView.showMessage(aroundView,  WeShopAroundView.getActivity(aroundView),  WeShopAroundView.getResult(aroundView).status.message);
        }
    }

}
