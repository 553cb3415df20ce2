/*
 * Builds an action group item locally rather than taking it from the server, then launches it with
 * the localized title.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.R;

/** The menu's Feedback cell: opens the feedback form of the server. */
final class MenuFeedbackClickListener implements View.OnClickListener {

	private MenuItemAdapter adapter;

	MenuFeedbackClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// The menu closes before the new screen opens.
		this.adapter.menuBar.toggle();
		ActionItem item = new ActionItem();
		item.actionType = ActionType.ACTIONGROUP;
		// The parameter is a fixed query fragment chosen in code; launching depends on it.
		item.actionParam = "&Group=feedback";
		item.title = this.adapter.activity.getString(R.string.string_module_suggest);
		ActionLauncher.launch(this.adapter.activity, item, null);
	}
}
