package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3644810.view.CListGridView;

/**
 * Shows an alert carrying the exception message, with a retry button and an exit button.
 */
final class FetchErrorRunnable implements Runnable
{
	final GridFetchRunnable task;
	 private Exception error;

    FetchErrorRunnable(GridFetchRunnable listviewertask, Exception exception)
    {
        task = listviewertask;
        error = exception;
    }

    public final void run()
    {
        try
        {
            (new AlertDialog.Builder(CListGridView.getActivity(task.view))).setIcon(0x7f0200a8).setTitle(0x7f070028).setMessage(error.getMessage()).setPositiveButton(0x7f070027, new ErrorDialogRetryListener(this)).setNegativeButton(0x7f070029, new ErrorDialogExitListener(this)).show();
        }
        catch(Exception exception) { }
    }
   
}
