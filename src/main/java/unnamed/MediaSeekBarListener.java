/*
 * Seeks the activity's media player when the user drags the seek bar; progress changes made by
 * code are passed over.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3644810.MediaPlayerActivity;

public final class MediaSeekBarListener
    implements android.widget.SeekBar.OnSeekBarChangeListener
{

    public MediaSeekBarListener(MediaPlayerActivity playerActivity)
    {
        activity = playerActivity;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        if(fromUser)
        {
            // Maps progress to playback position proportionally: with a max of 100, a progress of
            // 25 and a duration of 200000, it seeks to 50000.
            MediaPlayerActivity.getMediaPlayer(activity).seekTo((int)(1.0D * progress / seekBar.getMax() * MediaPlayerActivity.getMediaPlayer(activity).getDuration()));
            seekBar.setProgress(progress);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    public final void onStopTrackingTouch(SeekBar seekBar)
    {
    }

    private MediaPlayerActivity activity;
}
