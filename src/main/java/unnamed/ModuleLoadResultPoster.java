/*
 * Carries a failed load status from the loader's background thread to the UI thread, where the
 * page view shows it.
 */
package unnamed;

import cn.zhui.client3644810.view.ModulePageView;

final class ModuleLoadResultPoster implements Runnable {
    private ModuleLoader outer;
    private ApprovalResult result;

    ModuleLoadResultPoster(ModuleLoader outer, ApprovalResult result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        outer.view.showResult(ModulePageView.getActivity(outer.view), result);
    }
}
