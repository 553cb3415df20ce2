/*
 * Posted to the UI thread when the gallery load throws; it shows a warning dialog with the
 * exception message, a retry button and an exit button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CListGalleryView;

final class LoadErrorRunnable implements Runnable {
    final GalleryLoadRunnable parent;
    private Exception exception;

    LoadErrorRunnable(GalleryLoadRunnable galleryLoadRunnable, Exception exception) {
        this.parent = galleryLoadRunnable;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // Any failure while building or showing the dialog is swallowed, so nothing appears in
        // that case.
        try {
            new AlertDialog.Builder(CListGalleryView.getActivity(this.parent.view)).setIcon(R.drawable.ic_dialog).setTitle(R.string.app_warn)
                    .setMessage(this.exception.getMessage()).setPositiveButton(R.string.retry, new ErrorRetryListener(this))
                    .setNegativeButton(R.string.exit, new ErrorFinishListener(this)).show();
        } catch (Exception e) {
        }
    }
}
