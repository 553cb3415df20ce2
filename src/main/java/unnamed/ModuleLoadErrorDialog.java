/*
 * Posted to the UI thread after a module load throws. It shows a warning dialog with the exception
 * message and retry and exit buttons. The buttons' listeners reach the page through this object's
 * loader field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.ModulePageView;

final class ModuleLoadErrorDialog implements Runnable {
    /**
     * Package-visible so the button listeners can reach the page view.
     */
    final ModuleLoader outer;
    private Exception error;

    ModuleLoadErrorDialog(ModuleLoader outer, Exception error) {
        this.outer = outer;
        this.error = error;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(outer.view)).setIcon(R.drawable.ic_dialog)
            .setTitle(R.string.app_warn).setMessage(error.getMessage())
            .setPositiveButton(R.string.retry, new ModuleErrorRetryListener(this))
            .setNegativeButton(R.string.exit, new ModuleErrorExitListener(this)).show();
    }
}
