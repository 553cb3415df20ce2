/*
 * Handles a choice in a list dialog built from an approval result. An index below the action count
 * launches that action, and the index just past them reruns the grid's fetch on a new thread
 * unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3644810.view.CListGridView;

public final class GridDialogClickListener implements DialogInterface.OnClickListener{
	private CListGridView gridView;
	private ApprovalResult pageInfo;
	private Context context;
	private CharSequence[] sequences;

	public GridDialogClickListener(CListGridView myGridView, ApprovalResult approval,
			Context context, CharSequence[] sequnces) {
		this.gridView = myGridView;
		this.pageInfo = approval;
		this.context = context;
		this.sequences = sequnces;
	}

	public void onClick(DialogInterface dialog, int which) {
		// With two actions, which 0 and 1 launch actions and which 2 retries.
		if (which < pageInfo.actions.size()) {
			ActionLauncher.launch(this.context, pageInfo.actions.get(which), null);
		} else if ((which == pageInfo.actions.size()) && (!pageInfo.noRetry)) {
			new Thread(CListGridView.getFetchRunnable(gridView)).start();
		} else {
			CharSequence[] sequences = this.sequences;
		}
	}
	
}
