/*
 * Runs on the UI thread after a successful load and merges the freshly loaded page into the
 * gallery's content and card lists. A reset clears both lists first; otherwise trailing
 * placeholders are removed so the new page lands after real items. It then shows or refreshes the
 * categories, appends whichever kind of items the page holds, rebinds or rebuilds the gallery
 * adapter, and applies the list data to the activity. The loading flag is cleared last, which is
 * what lets the selection listener start the next page.
 */
package unnamed;

import cn.zhui.client3644810.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryUpdateRunnable implements Runnable {
    private CListGalleryView view;

    public GalleryUpdateRunnable(CListGalleryView cListGalleryView) {
        this.view = cListGalleryView;
    }

    @Override
    public final void run() {
        // Reset is set by a card click, which starts over at page 1; the selection listener clears
        // it before paging.
        if (CListGalleryView.isReset(this.view)) {
            CListGalleryView.getContentItems(this.view).clear();
            CListGalleryView.getCardItems(this.view).clear();
        } else {
            // Drop the trailing placeholder entries before appending the new page
            if (CListGalleryView.getContentItems(this.view).size() > 0
                    && (CListGalleryView.getContentItems(this.view).get(CListGalleryView.getContentItems(this.view).size() - 1) instanceof ContentPlaceholder)) {
                CListGalleryView.getContentItems(this.view).remove(CListGalleryView.getContentItems(this.view).size() - 1);
                // With a single page the adapter is pointed at the trimmed list and refreshed at
                // once; the cast expects a PictureAdapter on the gallery.
                if (CListGalleryView.getPageCount(this.view) == 1) {
                    PictureAdapter pictureAdapter = (PictureAdapter) CListGalleryView.getGallery(this.view).getAdapter();
                    pictureAdapter.items = CListGalleryView.getContentItems(this.view);
                    pictureAdapter.notifyDataSetChanged();
                }
            }
            if (CListGalleryView.getCardItems(this.view).size() > 0
                    && (CListGalleryView.getCardItems(this.view).get(CListGalleryView.getCardItems(this.view).size() - 1) instanceof CardPlaceholder)) {
                CListGalleryView.getCardItems(this.view).remove(CListGalleryView.getCardItems(this.view).size() - 1);
                if (CListGalleryView.getPageCount(this.view) == 1) {
                    ImageGalleryAdapter imageGalleryAdapter = (ImageGalleryAdapter) CListGalleryView.getGallery(this.view).getAdapter();
                    imageGalleryAdapter.items = CListGalleryView.getCardItems(this.view);
                    imageGalleryAdapter.notifyDataSetChanged();
                }
            }
        }
        // Both lists empty, as after a reset or on the first load, shows the categories anew;
        // otherwise the existing category display is refreshed.
        if (CListGalleryView.getContentItems(this.view).size() <= 0 && CListGalleryView.getCardItems(this.view).size() <= 0) {
            this.view.showCategories(CListGalleryView.getListData(this.view).categories);
        } else {
            CListGalleryView.refreshCategories(this.view, CListGalleryView.getListData(this.view).categories);
        }
        // Content items take priority: card items are appended only when the page has no content
        // items.
        if (CListGalleryView.getListData(this.view).contentItems.size() > 0) {
            Iterator<ContentItem> it = CListGalleryView.getListData(this.view).contentItems.iterator();
            while (it.hasNext()) {
                CListGalleryView.getContentItems(this.view).add(it.next());
            }
            int pageCount = CListGalleryView.getListData(this.view).pageInfo.pageCount;
            CListGalleryView.getPage(this.view);
            // Later pages keep the existing adapter and point it at the grown list; an adapter of
            // another type is skipped by the empty catch.
            if (CListGalleryView.getPage(this.view) > 1) {
                try {
                    PictureAdapter pictureAdapter = (PictureAdapter) CListGalleryView.getGallery(this.view).getAdapter();
                    pictureAdapter.items = CListGalleryView.getContentItems(this.view);
                    pictureAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // Page 1 builds a new adapter, which takes the view's content list when
                // constructed.
                CListGalleryView.getGallery(this.view).setAdapter(new PictureAdapter(this.view, CListGalleryView.getActivity(this.view)));
            }
        } else if (CListGalleryView.getListData(this.view).cardItems.size() > 0) {
            Iterator<CardItem> it = CListGalleryView.getListData(this.view).cardItems.iterator();
            while (it.hasNext()) {
                CListGalleryView.getCardItems(this.view).add(it.next());
            }
            int pageCount = CListGalleryView.getListData(this.view).pageInfo.pageCount;
            CListGalleryView.getPage(this.view);
            if (CListGalleryView.getPage(this.view) > 1) {
                try {
                    ImageGalleryAdapter imageGalleryAdapter = (ImageGalleryAdapter) CListGalleryView.getGallery(this.view).getAdapter();
                    imageGalleryAdapter.items = CListGalleryView.getCardItems(this.view);
                    imageGalleryAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListGalleryView.getGallery(this.view).setAdapter(new ImageGalleryAdapter(this.view, CListGalleryView.getActivity(this.view)));
            }
        }
        CListGalleryView.getActivity(this.view).applyListData(CListGalleryView.getListData(this.view));
        // Clearing loading only now means a selection that reaches the end during this update does
        // not start another load.
        CListGalleryView.setLoading(this.view, false);
    }
}
