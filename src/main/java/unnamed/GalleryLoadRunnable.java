/*
 * Background loader for the gallery: it fetches one page of list data for the current action item,
 * page and query parameter, stores it on the view and hands the outcome to the UI thread through
 * the view's handler.
 */
package unnamed;

import cn.zhui.client3644810.view.CListGalleryView;

public final class GalleryLoadRunnable implements Runnable {
    final CListGalleryView view;

    public GalleryLoadRunnable(CListGalleryView cListGalleryView) {
        this.view = cListGalleryView;
    }

    @Override
    public final void run() {
        // The loading flag stops the selection listener from starting more page loads until the
        // update or the error path clears it.
        CListGalleryView.setLoading(this.view, true);
        try {
            CListGalleryView.setListData(this.view, ApiClient.loadListData(CListGalleryView.getActivity(this.view), CListGalleryView.getActionItem(this.view), "",
                    CListGalleryView.getPage(this.view), 0, CListGalleryView.getQueryParam(this.view)));
            CListGalleryView.setInitialLoad(this.view, false);
            CListGalleryView.getLoadingDialog(this.view).dismiss();
            // A failed status posts that status for display; a success posts the update that
            // merges the page into the gallery.
            if (!CListGalleryView.getListData(this.view).status.success) {
                this.view.handler.post(new LoadSuccessRunnable(this, CListGalleryView.getListData(this.view).status, CListGalleryView.getListData(this.view).status.message));
            } else {
                CListGalleryView.postUpdate(this.view);
            }
        } catch (Exception e) {
            // On an exception the dialog is dismissed and loading cleared here, then an error
            // dialog offering retry or exit is posted.
            CListGalleryView.getLoadingDialog(this.view).dismiss();
            CListGalleryView.setLoading(this.view, false);
            this.view.handler.post(new LoadErrorRunnable(this, e));
        }
    }
}
