package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.ActionView;

/**
 * The simple click listener
 * 
 */
public final class ActionDialogClickListener implements DialogInterface.OnClickListener {

	private ActionView actionView;
	private ApprovalResult dataSource;
	private CharSequence[] labels;
	
	public ActionDialogClickListener(ActionView parent, ApprovalResult data, CharSequence[] labels) {

		this.actionView = parent;
		this.dataSource = data;
		this.labels = labels;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Indexes below the item count map one-to-one to items. The next index means "Load more"
		// only while the result allows a retry. Otherwise that index falls through to the exit
		// check.
		if (which < this.dataSource.actions.size()) {	// Operation
			
			ActionLauncher.launch(ActionView.getActivity(this.actionView), this.dataSource.actions.get(which), null);
		}
		else if (which == this.dataSource.actions.size() && !this.dataSource.noRetry) {	// Load more
			
			ActionView.getProgressDialog(this.actionView).show();
			new Thread(ActionView.getLoadTask(this.actionView)).start();
		}
		else if (which == this.labels.length- 1) {	// Exit
			
			ActionView.getActivity(this.actionView).finish();
		}
	}
}
