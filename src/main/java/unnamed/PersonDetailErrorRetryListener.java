/*
 * Handles the retry button of the person detail error dialog. It starts the page's retry task on a
 * new thread, then shows the progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog outer;

    PersonDetailErrorRetryListener(PersonDetailErrorDialog outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(PersonDetailPageView.getRetryRunnable(outer.outer.view)).start();
        PersonDetailPageView.getProgressDialog(outer.outer.view).show();
    }
}
