/*
 * Once data has loaded, pushes the gallery's current list data into its activity through
 * applyListData, the same call the gallery update makes at its end.
 */
package unnamed;

import cn.zhui.client3644810.view.CListGalleryView;

public final class GalleryRefreshCallback implements DataLoadedCallback {
    private CListGalleryView view;

    public GalleryRefreshCallback(CListGalleryView cListGalleryView) {
        this.view = cListGalleryView;
    }

    @Override
    public final void onDataLoaded() {
        CListGalleryView.getActivity(this.view).applyListData(CListGalleryView.getListData(this.view));
    }
}
