/*
 * On every motion event, calls the activity's resetAutoHide. It then makes the activity's touch
 * layer accept touches only while the layout is not flipping.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.component.ModulePageLayout;

public final class PageTouchListener
    implements MotionListener
{

    public PageTouchListener(ModulePageLayout pageLayout, BaseActivity hostActivity)
    {
        layout = pageLayout;
        activity = hostActivity;
    }

    @Override
    public final void onMotion(MotionEvent event)
    {
        activity.resetAutoHide();
        // The flip state is checked on each event, so the touch layer's state follows it event by
        // event.
        if(ModulePageLayout.isFlipping(layout))
            activity.touchLayer.setTouchable(false);
        else
            activity.touchLayer.setTouchable(true);
    }

    private ModulePageLayout layout;
    private BaseActivity activity;
}
