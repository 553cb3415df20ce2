/*
 * Loads module data on a background thread. The page's loading flag makes any run that starts
 * during another load skip the request. On success the page's success handler takes over. A failed
 * status or an exception clears the flag, dismisses the progress dialog and posts a result view or
 * an error dialog to the UI thread.
 */
package unnamed;

import cn.zhui.client3644810.view.ModulePageView;

public final class ModuleLoader implements Runnable {
    final ModulePageView view;

    public ModuleLoader(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            if (!ModulePageView.isLoading(view)) {
            	ModulePageView.setLoading(view, true);
            	ModulePageView.setResult(view, ApiClient.requestModuleData(
            		ModulePageView.getActivity(view),
            		ModulePageView.getModuleId(view),
            		ModulePageView.getModuleParam(view)));

                // The success branch does not clear the loading flag here. Only the failure and
                // exception paths do.
                if (!ModulePageView.getModuleData(view).status.success) {
                    ApprovalResult result = ModulePageView.getModuleData(view).status;
                    ModulePageView.setLoading(view, false);
                    ModulePageView.getProgressDialog(view).dismiss();
                    ModulePageView.getHandler(view).post(new ModuleLoadResultPoster(this, result));
                } else {
                	ModulePageView.onLoadSuccess(view);
                    ModulePageView.getProgressDialog(view).dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ModulePageView.setLoading(view, false);
            ModulePageView.getProgressDialog(view).dismiss();
            // Exceptions go through the page's error handler rather than the handler used for
            // failed statuses.
            ModulePageView.getErrorHandler(view).post(new ModuleLoadErrorDialog(this, e));
        }
    }
}
