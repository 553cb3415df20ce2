/*
 * Menu listener for the save item: each tap runs a new ViewerLoadTask for the viewer activity and
 * its source id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.ImageViewerActivity;

/**
 * 浏览器查看器启动单击监听器。
 */
final class ViewerLaunchClickListener implements View.OnClickListener
{
	private MenuAdapter adapter = null;

	ViewerLaunchClickListener (MenuAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick (View v)
	{
		new ViewerLoadTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
	}
}
