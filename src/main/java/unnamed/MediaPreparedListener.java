/*
 * Runs when the media player is ready: hides the loading view, shows the time view, sets the
 * title, starts playback and starts the progress updates.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client3644810.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * 媒体准备监听器。
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener
{
	final MediaPlayerActivity activity;

	/**
	 * 媒体准备监听器。
	 * 
	 * @param activity
	 *            MediaPlayerActivity。
	 */
	public MediaPreparedListener (MediaPlayerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onPrepared (MediaPlayer mp)
	{
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(activity).setText("film");
		mp.start();
		// After a 1000 ms delay and every 1000 ms after that, ProgressTimerTask posts an update to
		// the activity's handler.
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
	}
}
