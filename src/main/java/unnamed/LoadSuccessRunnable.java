/*
 * Posted to the UI thread when the gallery load returns a failed status, despite its name; it
 * passes that status to the view's showResult together with the gallery's activity.
 */
package unnamed;

import cn.zhui.client3644810.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class LoadSuccessRunnable implements Runnable {
    private ApprovalResult result;
    private GalleryLoadRunnable parent;
    private String text;

    LoadSuccessRunnable(GalleryLoadRunnable galleryLoadRunnable, ApprovalResult approvalResult, String str) {
        this.parent = galleryLoadRunnable;
        this.result = approvalResult;
        // The text is the status message of the failed load.
        this.text = str;
    }

    @Override
    public final void run() {
        this.parent.view.showResult(CListGalleryView.getActivity(this.parent.view), this.result);
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        hashMap.put("text", this.text);
        arrayList.add(hashMap);
    }
}
