/*
 * Retry button of the same error dialog. It follows the dialog runnable's loader to the detail
 * view and runs that view's load task again. getLoadTask is asked on every press, so a retry uses
 * whatever Runnable the view holds at that moment.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.CommodityDetailPageView;

final class DetailErrorRetryListener implements DialogInterface.OnClickListener {

    private DetailErrorDialogRunnable dialog;

    DetailErrorRetryListener(DetailErrorDialogRunnable errorDialog) {
        this.dialog = errorDialog;
    }


    /**
     * Shows the progress dialog first so it covers the whole request. Then the load task runs on a
     * new thread, off the UI thread.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getProgressDialog(this.dialog.loader.detailView).show();
        new Thread(CommodityDetailPageView.getLoadTask(this.dialog.loader.detailView)).start();
    }
}
