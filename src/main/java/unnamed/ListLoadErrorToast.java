/*
 * Runnable posted by the list-load task after an exception; it shows the exception's message as a
 * short toast on the list's activity.
 */
package unnamed;

import android.widget.Toast;

final class ListLoadErrorToast implements Runnable {

    private Exception error;
    private ListLoadTask task;

    ListLoadErrorToast(ListLoadTask task, Exception e) {
        this.error = e;
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(task.listView.activity, error.getMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
