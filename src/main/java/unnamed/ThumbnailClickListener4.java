/*
 * Opens the viewer at the fifth thumbnail: a click puts entry 4's sourceId into the given intent
 * as SourceID and starts it from the host activity. The image view argument is not kept.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.component.LayoutImageView;

import java.util.List;

public final class ThumbnailClickListener4 implements View.OnClickListener {

    public ThumbnailClickListener4(LayoutImageView imageView, Intent viewerIntent, List list, BaseActivity hostActivity)
    {
        intent = viewerIntent;
        thumbnails = list;
        activity = hostActivity;
    }

    public final void onClick(View view) {
        // Needs at least five ThumbnailInfo entries; the shared intent is overwritten on each
        // click.
        intent.putExtra("SourceID", ((ThumbnailInfo)thumbnails.get(4)).sourceId);
        activity.startActivity(intent);
    }

    private Intent intent;
    private List thumbnails;
    private BaseActivity activity;
}
