package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.component.ModulePageLayout;

public final class PageTouchListener
    implements MotionListener
{

    public PageTouchListener(ModulePageLayout modulepagelayout, BaseActivity baseactivity)
    {
        layout = modulepagelayout;
        activity = baseactivity;
    }

    /**
     * Every touch resets auto-hide. The touch layer accepts touches only while the layout is not
     * flipping.
     */
    @Override
    public final void onMotion(MotionEvent motionevent)
    {
        activity.resetAutoHide();
        if(ModulePageLayout.isFlipping(layout))
            activity.touchLayer.setTouchable(false);
        else
            activity.touchLayer.setTouchable(true);
    }

    private ModulePageLayout layout;
    private BaseActivity activity;
}
