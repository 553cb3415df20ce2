/*
 * Handles the retry button of the fetch error dialog: it shows the grid's progress dialog again
 * and reruns the grid's fetch runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.CListGridView;

final class ErrorDialogRetryListener
    implements android.content.DialogInterface.OnClickListener
{
	private FetchErrorRunnable holder;

    ErrorDialogRetryListener(FetchErrorRunnable errorRunnable)
    {
        holder = errorRunnable;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
    	CListGridView.getProgressDialog(holder.task.view).show();
    	new Thread(CListGridView.getFetchRunnable(holder.task.view)).start();
    }
}
