/*
 * Runs on the scheduler thread each second and posts a ProgressUpdateTask to the activity's
 * handler, where the views are updated.
 */
package unnamed;

import cn.zhui.client3644810.MediaPlayerActivity;

/**
 * 进度定时任务类。
 */
final class ProgressTimerTask implements Runnable
{
	final MediaPreparedListener outer;

	ProgressTimerTask (MediaPreparedListener outer)
	{
		this.outer = outer;
	}

	@Override
	public final void run()
	{
		MediaPlayerActivity.getHandler(outer.activity).post(new ProgressUpdateTask(this));
	}
}
