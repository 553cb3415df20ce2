/*
 * Callback that reloads the given gallery view through CListGalleryView.reload whenever it is
 * invoked.
 */
package unnamed;

import cn.zhui.client3644810.view.CListGalleryView;

public final class GalleryDataCallback implements Callback {
    private CListGalleryView view;

    public GalleryDataCallback(CListGalleryView cListGalleryView) {
        this.view = cListGalleryView;
    }

    @Override
    public final void onCallback() {
        CListGalleryView.reload(this.view);
    }
}
