package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3644810.BaseActivity;

public final class BaseActivityTouchListener
    implements android.view.View.OnTouchListener
{

    public BaseActivityTouchListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.dismissOverlays();
        return false;
    }

    private BaseActivity activity;
}
