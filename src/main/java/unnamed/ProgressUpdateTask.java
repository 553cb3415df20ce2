/*
 * Updates the time text and the progress bar from the media player while it is playing; while
 * paused it changes nothing.
 */
package unnamed;

import cn.zhui.client3644810.MediaPlayerActivity;

/**
 * 进度更新类。
 */
final class ProgressUpdateTask implements Runnable
{
	private ProgressTimerTask task;

	ProgressUpdateTask (ProgressTimerTask t)
	{
		task = t;
	}

	@Override
	public final void run()
	{
		if (MediaPlayerActivity.getMediaPlayer(task.outer.activity).isPlaying())
		{
			float cur = MediaPlayerActivity.getMediaPlayer(task.outer.activity).getCurrentPosition();
			int alltime = MediaPlayerActivity.getMediaPlayer(task.outer.activity).getDuration();
			MediaPlayerActivity.getTimeView(task.outer.activity).setText(MediaPlayerActivity.formatTime((int) cur) + " / " + MediaPlayerActivity.formatTime(alltime));
			// Progress is the played fraction scaled to the bar's max: 30000 of 120000 ms on a bar
			// with max 100 gives 25.
			MediaPlayerActivity.getProgressBar(task.outer.activity).setProgress((int) (cur / alltime * MediaPlayerActivity.getProgressBar(task.outer.activity).getMax()));
		}
	}
}
