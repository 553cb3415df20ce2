/*
 * Touch listener for the floating hide button. A drag moves the button between 0 and maxBottom,
 * and the back button moves with it. A press without a drag collapses the floating buttons to the
 * show button. Its drag state lives on HtmlModeActivity and is shared with HtmlBackTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3644810.HtmlModeActivity;

/**
 * 视图拖动触屏监听器。
 */
final class ViewDragTouchListener implements View.OnTouchListener
{
	private HtmlModeInitTask outer = null;

	ViewDragTouchListener (HtmlModeInitTask outer)
	{
		this.outer = outer;
	}

	@Override
	public final boolean onTouch (View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastY(outer.owner.activity, (int) event.getRawY());
			HtmlModeActivity.setMoved(outer.owner.activity, false);
			HtmlModeActivity.setTouching(outer.owner.activity, true);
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
				// The layout changes only when the finger has gone more than 5 px from lastY;
				// smaller moves keep lastY, so they add up.
				if ((Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5))
				{
					if (top < 0)
					{
						// Clamping keeps the height: a view pushed above 0 takes top 0, and one
						// pushed past maxBottom stops there.
						top = 0;
						bottom = v.getHeight();
					}
					if (bottom > HtmlModeActivity.getMaxBottom(outer.owner.activity))
					{
						bottom = HtmlModeActivity.getMaxBottom(outer.owner.activity);
						top = bottom - v.getHeight();
					}
					v.layout(v.getLeft(), top, v.getRight(), bottom);
					HtmlModeActivity.getBackButton(outer.owner.activity).layout(HtmlModeActivity.getBackButton(outer.owner.activity).getLeft(), top, HtmlModeActivity.getBackButton(outer.owner.activity).getRight(), bottom);
					HtmlModeActivity.setLastY(outer.owner.activity, (int) event.getRawY());
					HtmlModeActivity.setMoved(outer.owner.activity, true);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!HtmlModeActivity.hasMoved(outer.owner.activity))
			{
				if (HtmlModeActivity.getShowButton(outer.owner.activity).getVisibility() != View.VISIBLE)
				{
					HtmlModeActivity.getShowButton(outer.owner.activity).setVisibility(View.VISIBLE);
					HtmlModeActivity.getBackButton(outer.owner.activity).setVisibility(View.GONE);
					HtmlModeActivity.getHideButton(outer.owner.activity).setVisibility(View.GONE);
				}
			}
			HtmlModeActivity.setTouching(outer.owner.activity, false);
			break;
		}
		// Returns false so the view still gets its own handling of the touch.
		return false;
	}
}
