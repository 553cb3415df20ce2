/*
 * Exit button of the product detail error dialog. It reaches the CommodityDetailPageView through
 * the dialog runnable's loader and finishes the activity that getActivity returns.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.CommodityDetailPageView;

final class DetailErrorExitListener implements DialogInterface.OnClickListener {

    private DetailErrorDialogRunnable dialog;


    DetailErrorExitListener(DetailErrorDialogRunnable errorDialog) {
        this.dialog = errorDialog;
    }


    /**
     * Exit closes the whole hosting activity, not just the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getActivity(this.dialog.loader.detailView).finish();
    }
}
