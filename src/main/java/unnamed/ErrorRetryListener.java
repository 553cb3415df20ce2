/*
 * The retry button of the gallery's load-error dialog: it shows the gallery's loading dialog again
 * and runs the gallery's load runnable on a new thread, so loading restarts with the current page
 * and parameters.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.CListGalleryView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
    private LoadErrorRunnable parent;

    ErrorRetryListener(LoadErrorRunnable loadErrorRunnable) {
        this.parent = loadErrorRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CListGalleryView.getLoadingDialog(this.parent.parent.view).show();
        new Thread(CListGalleryView.getLoadRunnable(this.parent.parent.view)).start();
    }
}
