/*
 * Dismisses the host activity's overlays whenever the view is touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3644810.BaseActivity;

public final class BaseActivityTouchListener
    implements android.view.View.OnTouchListener
{

    public BaseActivityTouchListener(BaseActivity hostActivity)
    {
        activity = hostActivity;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        activity.dismissOverlays();
        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        return false;
    }

    private BaseActivity activity;
}
