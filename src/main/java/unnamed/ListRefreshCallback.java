/*
 * After data loads, passes the list view's current list data to its activity's applyListData, as
 * the gallery refresh callback does.
 */
package unnamed;

import cn.zhui.client3644810.view.CListView;

public final class ListRefreshCallback implements DataLoadedCallback {
    private CListView view;

    public ListRefreshCallback(CListView cListView) {
        this.view = cListView;
    }

    @Override
    public final void onDataLoaded() {
        CListView.getActivity(this.view).applyListData(CListView.getListData(this.view));
    }
}
