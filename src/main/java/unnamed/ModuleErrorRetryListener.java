/*
 * Handles the retry button of the module load error dialog. It shows the progress dialog, then
 * reruns the page's retry task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.ModulePageView;

final class ModuleErrorRetryListener implements DialogInterface.OnClickListener {
    private ModuleLoadErrorDialog outer;

    ModuleErrorRetryListener(ModuleLoadErrorDialog outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getProgressDialog(outer.outer.view).show();
        new Thread(ModulePageView.getRetryRunnable(outer.outer.view)).start();
    }
}
