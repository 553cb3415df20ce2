/*
 * Click listener that shows the image viewer's popup menu; ViewerTouchListener and
 * ViewerFocusTouchListener dismiss it again when the page is touched.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.ImageViewerActivity;

/**
 * 查看器动作单击监听器。
 */
public final class ViewerActionClickListener implements View.OnClickListener
{
	private ImageViewerActivity activity = null;

	/**
	 * 查看器动作单击监听器。
	 * 
	 * @param activity
	 *            ImageViewerActivity。
	 */
	public ViewerActionClickListener (ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick (View v)
	{
		activity.popup.show();
	}
}
