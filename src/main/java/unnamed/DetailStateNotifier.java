/*
 * Once data is loaded, gives the detail view's current detail data to its hosting activity through
 * applyDetail.
 */
package unnamed;

import cn.zhui.client3644810.view.CommodityDetailPageView;

/**
 * Passes the loaded detail data to the hosting activity.
 */
public final class DetailStateNotifier implements DataLoadedCallback {

    private CommodityDetailPageView detailView;

    public DetailStateNotifier(CommodityDetailPageView view) {
        this.detailView = view;
    }

    @Override
    public final void onDataLoaded() {
        CommodityDetailPageView.getActivity(detailView).applyDetail(CommodityDetailPageView.getDetailData(detailView));
    }
}
