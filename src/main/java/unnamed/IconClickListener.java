/*
 * Click on the splash icon: launches the first action item, cancels the pending hide-splash task
 * and hides the splash at once; with no items it does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.HtmlModeActivity;

/**
 * 单击动作监听器。
 */
final class IconClickListener implements View.OnClickListener
{
	private IconLoaderTask task = null;

	IconClickListener (IconLoaderTask task)
	{
		this.task = task;
	}

	@Override
	public final void onClick (View v)
	{
		if (task.items.size() > 0)
		{
			ActionLauncher.launch(task.activity, (ActionItem) task.items.get(0), null);
			task.activity.handler.removeCallbacks(HtmlModeActivity.getHideSplashTask(task.activity));
			HtmlModeActivity.getSplashView(task.activity).setVisibility(View.GONE);
		}
	}
}
