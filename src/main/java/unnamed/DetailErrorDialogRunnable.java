/*
 * Runs on the detail view's handler and shows a dialog with the load exception's message and two
 * buttons, retry and exit. Both button listeners receive this runnable so they can reach the
 * loader. Any failure while building or showing the dialog is caught and only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CommodityDetailPageView;

/**
 * Shows the load error dialog with retry and exit choices.
 */
final class DetailErrorDialogRunnable implements Runnable {

    final DetailHtmlLoader loader;
    private Exception error;

    DetailErrorDialogRunnable(DetailHtmlLoader loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.loader.detailView))
                    .setIcon(R.drawable.ic_launcher)
                    .setTitle(R.string.loading_fail)
                    .setMessage(this.error.getMessage())
                    .setPositiveButton(R.string.retry,
                            new DetailErrorRetryListener(this))
                    .setNegativeButton(R.string.exit,
                            new DetailErrorExitListener(this))
                    .show();
        } catch (Exception e) {
            // Keeps a failure to show the dialog from propagating out of the posted runnable.
            e.printStackTrace();
        }
    }
}
