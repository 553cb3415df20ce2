package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3644810.view.ModulePageView;

public final class ModuleItemClickListener implements DialogInterface.OnClickListener {
	private ModulePageView view;
	private ApprovalResult result;
	private Context context;
	private CharSequence[] items;
	
	public ModuleItemClickListener(ModulePageView view, ApprovalResult result, Context context,
			CharSequence[] items) {
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}
	
	@Override
    public final void onClick(DialogInterface dialog, int which) {
        // An index below the item count launches that action item. The index just past the items
        // restarts the load only when the result allows a retry. Any other index does nothing.
        if (which < result.actions.size())
            ActionLauncher.launch(context, result.actions.get(which), null);
        else if (which == result.actions.size() && !result.noRetry)
            new Thread(ModulePageView.getRetryRunnable(view)).start();
        else {
            CharSequence[] items = this.items;
        }
    }
}
