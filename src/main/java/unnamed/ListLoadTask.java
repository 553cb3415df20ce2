/*
 * Loads one page of the list in the background. It fetches the current page, updates the paging
 * counters and asks the list view to refresh. When the server reports failure or the call throws,
 * it posts a toast through the data-update handler.
 */
package unnamed;

import cn.zhui.client3644810.view.MListView;

public final class ListLoadTask implements Runnable {

    final MListView listView;

    public ListLoadTask(MListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        try {
            // Asks for page currentpage with a fixed page size of 20; the update step reads the
            // result stored on the list view.
            listView.data = ApiClient.loadList(listView.activity, listView.config.param, listView.currentpage,
                    20);
            if (listView.data.status.success) {
                if (listView.data.items.size() > 0) {
                    if (listView.data.pageInfo != null) {
                        listView.totalpage = listView.data.pageInfo.pageCount;
                        listView.datacount = listView.data.pageInfo.count;
                        // Reaching totalpage marks the last page: page 3 of 3 sets lastPage to
                        // true, and page 2 of 3 sets it to false.
                        if (listView.currentpage == listView.totalpage) {
                            listView.listView.lastPage = true;
                        } else {
                            listView.listView.lastPage = false;
                        }
                    }
                    listView.updateList();
                }
            } else {
                listView.dataUpdateHandler.post(new ListLoadSuccessToast(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            listView.dataUpdateHandler.post(new ListLoadErrorToast(this, e));
        }
    }
}
