/*
 * Runnable that builds and shows an AlertDialog from a prepared builder when it runs, so showing
 * the dialog can be posted to a handler's thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3644810.view.ContentShowView;

public final class DialogShowTask implements Runnable {

    private AlertDialog.Builder builder;

    public DialogShowTask(ContentShowView contentShowView, AlertDialog.Builder build) {
        this.builder = build;
    }

    @Override
    public final void run() {
        builder.create().show();
    }
}
