/*
 * Touch listener that dismisses the viewer's popup menu on every touch event and returns false, so
 * the touched view still handles the event normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3644810.ImageViewerActivity;

/**
 * 查看器触屏监听器。
 */
public final class ViewerTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity = null;

	/**
	 * 查看器触屏监听器。
	 * 
	 * @param activity
	 *            ImageViewerActivity。
	 */
	public ViewerTouchListener (ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch (View v, MotionEvent event)
	{
		activity.popup.dismiss();
		return false;
	}
}
