package unnamed;

import android.widget.Toast;

/**
 * Posted when the server reports failure; it shows the status message as a short toast.
 */
final class ListLoadSuccessToast implements Runnable {

    private ListLoadTask task;

    ListLoadSuccessToast(ListLoadTask task) {

        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(task.listView.activity, this.task.listView.data.status.message,
                Toast.LENGTH_SHORT).show();
    }
}
