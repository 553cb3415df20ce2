/*
 * Touch listener for the viewer. It dismisses the popup on any touch event and gives the view
 * focus on press and release. It returns false so the view still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3644810.ImageViewerActivity;

/**
 * 查看器焦点触屏监听器。
 */
public final class ViewerFocusTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity = null;

	/**
	 * 查看器焦点触屏监听器。
	 * 
	 * @param activity
	 *            ImageViewerActivity。
	 */
	public ViewerFocusTouchListener (ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch (View v, MotionEvent event)
	{
		activity.popup.dismiss();
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus())
			{
				v.requestFocus();
			}
			break;
		}
		return false;
	}
}
