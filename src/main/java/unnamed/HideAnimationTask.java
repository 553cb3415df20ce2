/*
 * Runnable that fades the activity's splash view from fully opaque to transparent over 1000 ms and
 * sets it to GONE, so it takes no more layout space.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3644810.HtmlModeActivity;

/**
 * 隐藏动画任务。
 */
public final class HideAnimationTask implements Runnable
{
	private HtmlModeActivity activity = null;

	/**
	 * 隐藏动画任务。
	 * 
	 * @param activity
	 *            HtmlModeActivity。
	 */
	public HideAnimationTask (HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(1000);
		HtmlModeActivity.getSplashView(activity).startAnimation(animation);
		HtmlModeActivity.getSplashView(activity).setVisibility(View.GONE);
	}
}
