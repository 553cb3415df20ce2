/*
 * Touch listener for the HTML page. When floating buttons are enabled and the collapsed show
 * button is visible, it swaps that button for the back and hide buttons. It also gives the touched
 * view focus on press and release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3644810.HtmlModeActivity;

/**
 * 当触摸时获得焦点。
 */
final class FocusTouchListener implements View.OnTouchListener
{
	private HtmlModeInitTask outer = null;

	FocusTouchListener (HtmlModeInitTask outer)
	{
		this.outer = outer;
	}

	@Override
	public final boolean onTouch (View v, MotionEvent event)
	{
		if (outer.owner.activity.pageConfig.floatButtonsEnabled)
		{
			if (HtmlModeActivity.getShowButton(outer.owner.activity).getVisibility() == View.VISIBLE)
			{
				HtmlModeActivity.getShowButton(outer.owner.activity).setVisibility(View.GONE);
				HtmlModeActivity.getBackButton(outer.owner.activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getHideButton(outer.owner.activity).setVisibility(View.VISIBLE);
			}
		}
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
		// Returns false so the view still handles the touch itself, for example scrolling or
		// clicking.
		return false;
	}
}
