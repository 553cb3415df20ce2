/*
 * The negative button of the gallery's load-error dialog: tapping it finishes the gallery's
 * activity, reached through the error runnable and its load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.CListGalleryView;

final class ErrorFinishListener implements DialogInterface.OnClickListener {
    private LoadErrorRunnable parent;

    ErrorFinishListener(LoadErrorRunnable loadErrorRunnable) {
        this.parent = loadErrorRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CListGalleryView.getActivity(this.parent.parent.view).finish();
    }
}
