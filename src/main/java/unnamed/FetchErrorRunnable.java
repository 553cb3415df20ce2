/*
 * Shows a warning dialog whose message is the failed fetch's exception message, with a retry
 * button that reruns the fetch and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CListGridView;

final class FetchErrorRunnable implements Runnable
{
	final GridFetchRunnable task;
	 private Exception error;

    FetchErrorRunnable(GridFetchRunnable fetchTask, Exception exception)
    {
        task = fetchTask;
        error = exception;
    }

    public final void run()
    {
        // Exceptions from building or showing the dialog are swallowed, so in that case no dialog
        // appears.
        try
        {
            (new AlertDialog.Builder(CListGridView.getActivity(task.view))).setIcon(R.drawable.ic_dialog).setTitle(R.string.app_warn).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.close, new ErrorDialogExitListener(this)).show();
        }
        catch(Exception exception) { }
    }
   
}
