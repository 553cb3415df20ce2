/*
 * Fetches the detail data for the detail view's action item and is started as a thread's Runnable.
 * A loading flag makes a repeat run return at once. On success the view builds its UI with the
 * returned theme and the progress dialog is dismissed. A result not marked successful is posted to
 * the handler for display, and an exception clears the flag, dismisses the dialog and posts an
 * error dialog that offers a retry.
 */
package unnamed;

import cn.zhui.client3644810.view.CommodityDetailPageView;

/**
 * Runnable that loads HTML detail data from the server.
 */
public final class DetailHtmlLoader implements Runnable {

    final CommodityDetailPageView detailView;

    public DetailHtmlLoader(CommodityDetailPageView view) {
        this.detailView = view;
    }

    @Override
    public final void run() {
        // Prevents overlapping loads; within this method the flag is cleared only in the catch
        // block.
        if (CommodityDetailPageView.isLoading(detailView)) {
            return;
        }
        CommodityDetailPageView.setLoading(detailView, true);
        ApiClient.log("ZhuiDebug", "StartLoadingHtml");
        try {
            CommodityDetailPageView.setDetailData(detailView, ApiClient.requestDetail(
                    CommodityDetailPageView.getActivity(detailView),
                    CommodityDetailPageView.getActionItem(detailView).zid,
                    CommodityDetailPageView.getActionItem(detailView).actionId,
                    "", CommodityDetailPageView.getActionItem(detailView).actionParam, 1, 0, "", "", 200,
                    CommodityDetailPageView.getActionItem(detailView), true));
            ApiClient.log("ZhuiDebug", "EndLoadingHtml");
            // On this path the result is shown through the handler, and neither the loading flag
            // nor the progress dialog is touched.
            if (!CommodityDetailPageView.getDetailData(detailView).main.success) {
                ApprovalResult result = CommodityDetailPageView.getDetailData(detailView).main;
                CommodityDetailPageView.getHandler(detailView).post(new DetailLoadResultPoster(this, result));
            } else {
                detailView.setUI(CommodityDetailPageView.getActivity(detailView),
                        CommodityDetailPageView.getDetailData(detailView).settings.theme);
                CommodityDetailPageView.getProgressDialog(detailView).dismiss();
            }
        } catch (Exception ex) {
            CommodityDetailPageView.setLoading(detailView, false);
            CommodityDetailPageView.getProgressDialog(detailView).dismiss();
            CommodityDetailPageView.getHandler(detailView).post(new DetailErrorDialogRunnable(
                    this, ex));
        }
    }
}
