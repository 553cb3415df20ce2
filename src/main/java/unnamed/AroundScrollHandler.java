/*
 * Reacts to scrolling on the nearby shop screen. While the list moves it hides the search cursor,
 * and for an empty search box it brings back the hint and icon. When the last row comes into view,
 * it loads the next page if one is left and no load is running.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopAroundView;

/**
 *附近商家scrollListender
 */
public final class AroundScrollHandler implements ScrollCallback {
    
    private WeShopAroundView aroundView;
    
    public AroundScrollHandler(WeShopAroundView aroundView){
        this.aroundView = aroundView;
    }

    @Override
    public final void onScroll(int firstVisiableItem, int visibleCount, int totalCount) {
        ApiClient.log("ShopDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(aroundView).getScrollState());
        if (WeShopAroundView.getScrollListener(aroundView).getScrollState() > 0) {
            WeShopAroundView.getSearchEdit(aroundView).setCursorVisible(false);
            if (WeShopAroundView.getSearchEdit(aroundView).getText().toString().equals("")) {
                WeShopAroundView.getSearchEdit(aroundView).setHint(R.string.search_shop);
                WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
            }
        }

        // This fires only when the list is longer than the screen and its last row is visible, and
        // only once per first-row position. Example: with 20 rows, 8 visible and first row 12, 12
        // + 8 = 20, so it loads; further calls at row 12 do nothing.
        if (visibleCount < totalCount && firstVisiableItem + visibleCount == totalCount && firstVisiableItem != WeShopAroundView.getLastVisibleItem(aroundView)) {
            WeShopAroundView.setLastVisibleItem(aroundView, firstVisiableItem);

            // 判断是否加载到了最后
            if (WeShopAroundView.getPageIndex(aroundView) < WeShopAroundView.getPageCount(aroundView) && !WeShopAroundView.isLoading(aroundView)) {
                // 加载更多
                WeShopAroundView.setReload(aroundView, false);
                WeShopAroundView.nextPage(aroundView);

                // 启动线程加载数据
                new Thread(WeShopAroundView.getFetchRunnable(aroundView)).start();
            }
        }
    }

}
