/*
 * Posted to the UI thread after a person detail load throws. It shows an alert with the exception
 * message and retry and close buttons. An exception while building or showing the alert is printed
 * and dropped.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
    /**
     * Package-visible so the button listeners can reach the page view.
     */
    final PersonDetailLoader outer;
    private Exception error;

    PersonDetailErrorDialog(PersonDetailLoader outer, Exception error) {
        this.outer = outer;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(outer.view)).setIcon(R.drawable.ic_dialog)
                .setTitle(R.string.msg_alert_dialog).setMessage(error.getMessage())
                .setPositiveButton(R.string.Retry, new PersonDetailErrorRetryListener(this))
                .setNegativeButton(R.string.close, new PersonDetailErrorExitListener(this)).show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
