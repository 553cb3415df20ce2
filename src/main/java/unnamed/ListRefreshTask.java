package unnamed;

import cn.zhui.client3644810.view.MListView;

/**
 * Runnable that reloads the list through MListView.loadData.
 */
public final class ListRefreshTask implements Runnable {

    private MListView listView;

    public ListRefreshTask(MListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        listView.loadData();
    }

}
