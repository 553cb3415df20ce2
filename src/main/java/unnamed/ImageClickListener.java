/*
 * Click handler for a card image: it restarts the gallery at page 1 with the card's action
 * parameter, marks the next update as a reset so both lists are cleared, shows a new loading
 * dialog and runs the load on a fresh thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.CListGalleryView;

final class ImageClickListener implements View.OnClickListener {
    private ImageGalleryAdapter adapter;
    private CardItem item;

    ImageClickListener(ImageGalleryAdapter imageGalleryAdapter, CardItem cardItem) {
        this.adapter = imageGalleryAdapter;
        this.item = cardItem;
    }

    @Override
    public final void onClick(View view) {
        CListGalleryView.setPage(this.adapter.owner, 1);
        // This changes the shared action item in place, so later page loads also use the card's
        // parameter.
        CListGalleryView.getActionItem(this.adapter.owner).actionParam = this.item.actionParam;
        CListGalleryView.setReset(this.adapter.owner, true);
        CListGalleryView.setLoadingDialog(this.adapter.owner, LoadingDialog.create(view.getContext()));
        CListGalleryView.getLoadingDialog(this.adapter.owner).show();
        new Thread(CListGalleryView.getLoadRunnable(this.adapter.owner)).start();
    }
}
