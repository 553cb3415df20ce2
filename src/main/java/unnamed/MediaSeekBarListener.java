package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3644810.MediaPlayerActivity;

public final class MediaSeekBarListener
    implements android.widget.SeekBar.OnSeekBarChangeListener
{

    public MediaSeekBarListener(MediaPlayerActivity mediaplayeractivity)
    {
        activity = mediaplayeractivity;
    }

    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        if(flag)
        {
            MediaPlayerActivity.getMediaPlayer(activity).seekTo((int)(1.0D * i / seekbar.getMax() * MediaPlayerActivity.getMediaPlayer(activity).getDuration()));
            seekbar.setProgress(i);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public final void onStopTrackingTouch(SeekBar seekbar)
    {
    }

    private MediaPlayerActivity activity;
}
