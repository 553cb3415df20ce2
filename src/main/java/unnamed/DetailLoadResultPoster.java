/*
 * Runs on the detail view's handler and hands a failed load result to the view's showResult, using
 * the view's hosting activity as the context.
 */
package unnamed;

import cn.zhui.client3644810.view.CommodityDetailPageView;

/**
 * Shows a failed load result on the UI thread.
 */
final class DetailLoadResultPoster implements Runnable {
    private DetailHtmlLoader loader;

    private ApprovalResult result;

    DetailLoadResultPoster(DetailHtmlLoader loader, ApprovalResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        this.loader.detailView.showResult(
                CommodityDetailPageView.getActivity(this.loader.detailView), this.result);
    }
}
