/*
 * Feeds swipe state to a LayoutRelative from a GestureDetector, and only while its enabled and
 * ready flags are both set. A press marks a pending swipe. A scroll reports whether the finger
 * moved right while staying almost level.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client3644810.component.LayoutRelative;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{

    public SwipeGestureListener(LayoutRelative layout)
    {
        relative = layout;
    }

    public final boolean onDown(MotionEvent event)
    {
        if(relative.enabled && relative.ready)
            LayoutRelative.setPendingSwipe(relative, true);
        return super.onDown(event);
    }

    public final boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY)
    {
        boolean swipeVertical = false;
        if(downEvent != null && moveEvent != null && relative.enabled && relative.ready)
        {
            if(LayoutRelative.isPendingSwipe(relative))
                ;
            else
            if(LayoutRelative.getSwipeCallback(relative) != null)
                LayoutRelative.getSwipeCallback(relative);
            // True when the finger moved right with under 6 px of vertical drift. For example, a
            // down at (100, 200) and a move to (130, 203) gives true, while a move to (130, 210)
            // or to (70, 200) gives false.
            if(downEvent.getX() - moveEvent.getX() < 0.0F && Math.abs(downEvent.getY() - moveEvent.getY()) < 6.0F)
                swipeVertical = true;
        }
        return swipeVertical;
    }

    private LayoutRelative relative;
}
