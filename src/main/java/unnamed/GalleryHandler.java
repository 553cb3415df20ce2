/*
 * Passes every message straight to the base Handler, so posted Runnables run on the looper of the
 * thread that created it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3644810.view.CListGalleryView;

public final class GalleryHandler extends Handler {
    public GalleryHandler(CListGalleryView cListGalleryView) {
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
