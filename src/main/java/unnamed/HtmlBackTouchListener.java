/*
 * Touch listener for the floating back button. A drag moves the button up and down, and the hide
 * button moves with it. A press without a drag acts as back. It shares lastY, touching and moved
 * on HtmlModeActivity with ViewDragTouchListener, so both buttons use the same drag state.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3644810.HtmlModeActivity;
import cn.zhui.client3644810.R;

/**
 * 网页返回触屏监听器。
 */
final class HtmlBackTouchListener implements View.OnTouchListener
{
	final HtmlModeInitTask outer;

	HtmlBackTouchListener (HtmlModeInitTask outer)
	{
		this.outer = outer;
	}

	@Override
	public final boolean onTouch (View v, MotionEvent event)
	{
		boolean handled = false;
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastY(outer.owner.activity, (int) event.getRawY());
			HtmlModeActivity.setTouching(outer.owner.activity, true);
			HtmlModeActivity.setMoved(outer.owner.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			int top = v.getTop();
			int bottom = v.getBottom();
			int y = (int) event.getRawY();
			int offset = y - HtmlModeActivity.getLastY(outer.owner.activity);
			top += offset;
			bottom += offset;
			if (HtmlModeActivity.isTouching(outer.owner.activity))
			{
				// Moves of 5 px or less are ignored and lastY is kept, so small jitter adds up
				// until the finger is more than 5 px away. From lastY 500 to rawY 520, top 100
				// becomes 120 and bottom 160 becomes 180.
				if ((Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5))
				{
					// Clamping keeps the button's height: pushed above 0 it sits at top 0, and
					// pushed past maxBottom its bottom rests on maxBottom.
					if (top < 0)
					{
						top = 0;
						bottom = v.getHeight();
					}
					if (bottom > HtmlModeActivity.getMaxBottom(outer.owner.activity))
					{
						bottom = HtmlModeActivity.getMaxBottom(outer.owner.activity);
						top = bottom - v.getHeight();
					}
					v.layout(v.getLeft(), top, v.getRight(), bottom);
					HtmlModeActivity.getHideButton(outer.owner.activity).layout(HtmlModeActivity.getHideButton(outer.owner.activity).getLeft(), top, HtmlModeActivity.getHideButton(outer.owner.activity).getRight(), bottom);
					HtmlModeActivity.setLastY(outer.owner.activity, (int) event.getRawY());
					HtmlModeActivity.setMoved(outer.owner.activity, true);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// A tap without dragging goes back, or asks to exit when there is no history.
			if (!HtmlModeActivity.hasMoved(outer.owner.activity))
			{
				// Returns true only after going back in the page history; with no history, the
				// exit confirmation is shown instead.
				if (outer.owner.activity.webView.canGoBack())
				{
					outer.owner.activity.webView.goBack();
					handled = true;
				}
				else
				{
					new AlertDialog.Builder(outer.owner.activity).setIcon(R.drawable.ic_dialog).setTitle(R.string.app_warn).setMessage(R.string.exit_confirm).setPositiveButton(R.string.ok, new ExitDialogOkListener(this)).setNegativeButton(R.string.cancel, new ExitDialogCancelListener(this)).show();
				}
				// This break skips setTouching(false); the next ACTION_DOWN sets touching again
				// anyway.
				break;
			}
			HtmlModeActivity.setTouching(outer.owner.activity, false);
			break;
		}
		return handled;
	}

}
