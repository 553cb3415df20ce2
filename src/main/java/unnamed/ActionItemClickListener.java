package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.ActionView;

/**
 * The click listener for the action group. Launch the first child action.
 * 
 */
public final class ActionItemClickListener implements View.OnClickListener {
	
	private ActionView actionView;

	private ActionGroup group;

	public ActionItemClickListener(ActionView parent, ActionGroup group) {

		this.actionView = parent;
		this.group = group;
	}

	@Override
	public final void onClick(View claz) {
		
		// Only the first child is launched, using parameters from the view's current group rather
		// than from this group.
		ActionView.launchItem(this.actionView, ActionView.getActivity(this.actionView), this.group.items.get(0), ActionView.getGroup(this.actionView).params);
	}
}
