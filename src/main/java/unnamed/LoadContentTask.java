/*
 * Fetches the content for the view's current action and page on a background thread, then hands
 * the result to the UI. The view's loading flag makes a second run do nothing while a fetch is in
 * progress, and each exit path after the fetch clears it. A server failure opens an action dialog,
 * success posts a content-loaded task, and an exception posts an error task.
 */
package unnamed;

import cn.zhui.client3644810.view.ContentShowView;

public final class LoadContentTask implements Runnable {

    final ContentShowView view;

    public LoadContentTask(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void run() {

        try {
            if (!view.loading) {
                ApiClient.log("ZhuiDebug", "screenwidth"
                        + this.view.screenwidth + ":");
                this.view.loading = true;
                // Page one starts a fresh HTML buffer, while later pages keep the existing one.
                if (this.view.CurrentPage == 1) {
                    this.view.webcontent = new StringBuilder();
                }
                // The display preferences are read again on each load, so a toggle saved just
                // before a reload takes effect.
                int noOptimize = this.view.prefs.getInt("NoOptimize", 0);
                this.view.NightMode = this.view.prefs.getBoolean("NightMode", false);
                this.view.contentshowInfo = ApiClient.getContentShow(
                        this.view.context, this.view.actionItem.actionType,
                        this.view.actionItem.actionId,
                        this.view.url, this.view.actionItem.actionParam,
                        this.view.CurrentPage, noOptimize, this.view.NavID,
                        this.view.Refresh, this.view.screenwidth,
                        this.view.actionItem, "1".equals(this.view.Refresh));

                // Refresh is reset to "0" after the call, so a forced refresh applies to one load
                // only.
                this.view.Refresh = "0";
                this.view.progressDialog.dismiss();

                ApiClient.log("ZhuiDebug", "EndLoadingHtml");

                if (!this.view.contentshowInfo.status.success) {
                    this.view.progressDialog.dismiss();

                    ApprovalResult status = this.view.contentshowInfo.status;
                    this.view.loading = false; // before the dialog is posted: a load started from it must not be dropped
                    this.view.showActionDialog(this.view.context, status);

                } else {
                    this.view.loading = false; // before the page is posted: a load started once it shows must not be dropped
                    this.view.mHandler.post(new ContentLoadedTask(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.view.loading = false;
            this.view.progressDialog.dismiss();
            this.view.mHandler.post(new ContentLoadErrorTask(this, e));
        }

    }
}
