/*
 * Click listener that closes the image viewer activity by calling finish on it, which returns to
 * the activity beneath it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.ImageViewerActivity;

/**
 * 结束动作监听器。
 */
public final class FinishClickListener implements View.OnClickListener
{
	private ImageViewerActivity activity = null;

	/**
	 * 结束动作监听器。
	 * 
	 * @param activity
	 *            ImageViewerActivity。
	 */
	public FinishClickListener (ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick (View v)
	{
		activity.finish();
	}
}
