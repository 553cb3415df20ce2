/*
 * Menu item listener that returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.main;

/**
 * 返回主页单击监听器。
 */
final class HomeClickListener implements View.OnClickListener
{
	private MenuAdapter adapter = null;

	HomeClickListener (MenuAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick (View v)
	{
		Intent i = new Intent(adapter.context, main.class);
		// CLEAR_TOP with SINGLE_TOP finishes the activities above an existing main instance and
		// reuses that instance instead of starting a new one.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(i);
	}
}
