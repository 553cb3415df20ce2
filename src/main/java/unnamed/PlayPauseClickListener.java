/*
 * Toggles playback: it pauses while playing and starts otherwise, and sets the button image to the
 * action the next tap will perform.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.MediaPlayerActivity;
import cn.zhui.client3644810.R;

/**
 * 播放暂停动作监听器。
 */
public final class PlayPauseClickListener implements View.OnClickListener
{
	private MediaPlayerActivity activity = null;

	/**
	 * 播放暂停动作监听器。
	 * 
	 * @param activity
	 *            MediaPlayerActivity。
	 */
	public PlayPauseClickListener (MediaPlayerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick (View v)
	{
		if (MediaPlayerActivity.getMediaPlayer(activity).isPlaying())
		{
			// While paused the button shows the play icon, and while playing it shows the pause
			// icon.
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_ic_play);
			MediaPlayerActivity.getMediaPlayer(activity).pause();
		}
		else
		{
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_ic_pause);
			MediaPlayerActivity.getMediaPlayer(activity).start();
		}
	}
}
