package unnamed;

import cn.zhui.client3644810.view.MListView;

/**
 * Behaves like ListRefreshTask: it only calls MListView.loadData.
 */
public final class ListReloadTask implements Runnable {

    private MListView listView;

    public ListReloadTask(MListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        listView.loadData();
    }

}
