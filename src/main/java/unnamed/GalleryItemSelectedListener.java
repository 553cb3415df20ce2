/*
 * Reacts to gallery selection by toggling the activity's touch layer and by starting the next page
 * load when the user reaches the end of what is loaded.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3644810.view.CListGalleryView;

public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private ListData data;
    private CListGalleryView view;

    public GalleryItemSelectedListener(CListGalleryView cListGalleryView, ListData listData) {
        this.view = cListGalleryView;
        this.data = listData;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the first position leaves the touch layer touchable.
        if (position == 0) {
            CListGalleryView.getActivity(this.view).touchLayer.setTouchable(true);
        } else {
            CListGalleryView.getActivity(this.view).touchLayer.setTouchable(false);
        }
        // Selecting the last loaded item starts loading the next page
        if (this.data.contentItems.size() * CListGalleryView.getPage(this.view) - 1 != position || CListGalleryView.getPage(this.view) >= CListGalleryView.getPageCount(this.view) || CListGalleryView.isLoading(this.view)) {
            // Returns unless position equals items per page times page minus one (10 items on page
            // 2 gives 19), a further page exists and no load is running.
            return;
        }
        // Reset false makes the update append the new page instead of clearing the lists, and the
        // page is advanced before the runnable reads it.
        CListGalleryView.setReset(this.view, false);
        CListGalleryView.incrementPage(this.view);
        new Thread(CListGalleryView.getLoadRunnable(this.view)).start();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
