/*
 * Callback that loads the list view's data again for its activity through CListView.loadData.
 */
package unnamed;

import cn.zhui.client3644810.view.CListView;

public final class ListLoadCallback implements Callback {
    private CListView view;

    public ListLoadCallback(CListView cListView) {
        this.view = cListView;
    }

    @Override
    public final void onCallback() {
        CListView.loadData(this.view, CListView.getActivity(this.view));
    }
}
