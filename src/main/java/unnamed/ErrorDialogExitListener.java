/*
 * Handles the negative button of the fetch error dialog by finishing the activity that hosts the
 * grid view whose fetch failed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.CListGridView;

final class ErrorDialogExitListener
    implements android.content.DialogInterface.OnClickListener
{
    private FetchErrorRunnable holder;
    
    ErrorDialogExitListener(FetchErrorRunnable fetchErrorRunnable)
    {
        holder = fetchErrorRunnable;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
    	CListGridView.getActivity(holder.task.view).finish();
        
    }
}
