/*
 * Handles the exit button of the module load error dialog by finishing the activity that hosts the
 * module page, reaching it through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.ModulePageView;

final class ModuleErrorExitListener implements DialogInterface.OnClickListener {
    private ModuleLoadErrorDialog outer;

    ModuleErrorExitListener(ModuleLoadErrorDialog outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getActivity(outer.outer.view).finish();
    }
}
