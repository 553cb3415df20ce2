/*
 * Merges the newest loaded page into the list view's data and pushes it into the adapter, creating
 * and attaching the adapter on the first pass.
 */
package unnamed;

import cn.zhui.client3644810.view.MListView;

public final class ListDataUpdateTask implements Runnable {


    private MListView listView;

    public ListDataUpdateTask(MListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        // Pages after the first are appended to the accumulated list, while page one replaces it,
        // so a reload from page one drops the earlier pages.
        if (listView.currentpage > 1) {
            listView.datalist.addAll(listView.data.items);
        } else {
            listView.datalist = listView.data.items;
        }

        if (listView.adapter == null) {
            listView.adapter = new ListItemAdapter(listView,
                    listView.activity, listView.commentconfig, listView.datalist);
            listView.listView.setAdapter(listView.adapter);
        } else {
            listView.adapter.items = listView.datalist;
            listView.adapter.notifyDataSetChanged();
        }

    }
}
