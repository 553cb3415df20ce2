/*
 * Closes the media player screen by finishing its activity on click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.MediaPlayerActivity;

public final class MediaCloseListener
    implements android.view.View.OnClickListener
{

    public MediaCloseListener(MediaPlayerActivity playerActivity)
    {
        activity = playerActivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }

    private MediaPlayerActivity activity;
}
