/*
 * On callback, passes the detail view's own activity back into bindActivity for that same view, so
 * the view is bound again to the activity it already reports.
 */
package unnamed;

import cn.zhui.client3644810.view.CommodityDetailPageView;

/**
 * Hands the hosting activity back to the detail view.
 */
public final class DetailFieldSwapper implements Callback {

    private CommodityDetailPageView detailView;

    public DetailFieldSwapper(CommodityDetailPageView view) {
        this.detailView = view;
    }

    @Override
    public final void onCallback() {
        CommodityDetailPageView.bindActivity(detailView, CommodityDetailPageView.getActivity(detailView));
    }
}
