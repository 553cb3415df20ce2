/*
 * Fetches one page of nearby shops on a worker thread. It marks the view as loading and requests
 * the page in pageIndex, ten shops at a time, filtered by the selected city and the keyword. It
 * then stores the result and its paging on the view and calls onDataLoaded. Shops are appended to
 * the view's list, so a new search must clear the list and set page 1 first. On an exception the
 * page index steps back by one, loading is cleared and a network error message is posted to the UI
 * thread.
 */
package unnamed;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopAroundView;

/**
 * 从服务器获取数据
 */
public final class AroundFetchRunnable implements Runnable {
    
    private WeShopAroundView aroundView;
    
    public AroundFetchRunnable(WeShopAroundView aroundComemnIntent ) {
        this.aroundView = aroundComemnIntent;
    }

    @Override
    public final void run() {
        // This is set first, so a scroll that arrives during the request does not start a second
        // fetch for the same page.
        WeShopAroundView.setLoading(aroundView, true);
        try{
            if ( WeShopAroundView.getSelectedCity(aroundView) != null) {
                 BaseActivity activity = WeShopAroundView.getActivity(aroundView);
                 String url = WeShopAroundView.getListConfig(aroundView).url;
                 WeShopAroundView.setResult(aroundView, ApiClient.fetchAroundShops(activity,  WeShopAroundView.getSelectedCity(aroundView).id, WeShopAroundView.getKeyword(aroundView),  WeShopAroundView.getPageIndex(aroundView), 10));
            } else {
                 BaseActivity activity = WeShopAroundView.getActivity(aroundView);
                 String url = WeShopAroundView.getListConfig(aroundView).url;
                 // With no city selected, the request uses city id 0.
                 WeShopAroundView.setResult(aroundView, ApiClient.fetchAroundShops(activity, 0, WeShopAroundView.getKeyword(aroundView),  WeShopAroundView.getPageIndex(aroundView), 10));
            }
            if ( WeShopAroundView.getResult(aroundView).status.success) {
            	WeShopAroundView.setPageIndex(aroundView,  WeShopAroundView.getResult(aroundView).page.pageIndex);
                WeShopAroundView.setPageCount(aroundView,  WeShopAroundView.getResult(aroundView).page.pageCount);
                // New shops are appended, so callers clear the list before asking for page 1. The
                // list belongs to the list view, so they are appended on its thread, before
                // onDataLoaded's update tells the adapter.
                if ( WeShopAroundView.getResult(aroundView) != null && WeShopAroundView.getResult(aroundView).shops.size() > 0) {
                    // The result is held in a final local, so the posted task appends this page
                    // even if a later fetch replaces the view's result first.
                    final AroundShopResult loaded = WeShopAroundView.getResult(aroundView);
                    WeShopAroundView.getActivity(aroundView).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i <  loaded.shops.size(); i++) {
                                 WeShopAroundView.getShops(aroundView).add( loaded.shops.get(i));
                            }
                        }
                    });
                }
            }
             // Runs after both success and a failed status.
             WeShopAroundView.onDataLoaded(aroundView);
        } catch (Exception e) {
            e.printStackTrace();
            // The page asked for did not come: the next scroll asks for it again.
            WeShopAroundView.setPageIndex(aroundView, WeShopAroundView.getPageIndex(aroundView) - 1);
            WeShopAroundView.setLoading(aroundView, false);
            final BaseActivity activity = WeShopAroundView.getActivity(aroundView);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WeShopAroundView.showMessage(aroundView, activity, activity.getString(R.string.ToastNetError));
                }
            });
        }

    }

}
