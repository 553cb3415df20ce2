/*
 * Drives a drag through state kept on the ContentShowView: the anchor webviewtool_y and the flags
 * canscroll and change. A down event sets the anchor and clears change. Each move past the
 * threshold lays out both the touched view and the menu at the new top and bottom, and sets
 * change. An up event with change still false goes back or finishes the activity, then ends
 * scrolling. The view's menu, screenHeight and historyback must be set before touches arrive.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3644810.view.ContentShowView;

/**
 * Lets the toolbar be dragged vertically, with the menu following. A touch that never moves it
 * acts as Back.
 */
public final class BackButtonDragListener implements View.OnTouchListener {

    private ContentShowView view;

    public BackButtonDragListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Raw Y is screen-relative, so the anchor does not shift as the view itself moves.
                this.view.webviewtool_y = (int) event.getRawY();
                this.view.canscroll = true;
                // change starts false, so a touch that never passes the threshold counts as a tap.
                this.view.change = false;

                break;
            }
            case MotionEvent.ACTION_UP: {
                // A tap with no drag goes back, or closes the activity when history has one entry
                // or none.
                if (!this.view.change) {
                    if (this.view.historyback.size() > 1) {
                        this.view.back();
                    } else {
                        this.view.context.finish();
                    }
                }
                // Cleared on release, so no move drags again until the next down sets it.
                this.view.canscroll = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The view moves only past 5 px. The anchor is updated only after a move, so small
                // steps add up: two 3 px steps make 6 px and move it.
                int nowY = (int) event.getRawY();
                int movedistance = nowY - this.view.webviewtool_y;
                // Left and right stay fixed, so only the vertical position changes; the menu keeps
                // its own horizontal bounds.
                int left = v.getLeft();
                int menuleft = this.view.menu.getLeft();
                int top = v.getTop() + movedistance;
                int right = v.getRight();
                int menuright = this.view.menu.getRight();
                int bottom = movedistance + v.getBottom();
                // 设置不能出界
                if (this.view.canscroll
                        && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom
                        - v.getBottom()) > 5)) {
                    // Clamps to the screen. With height 100, top 20 and a 30 px upward drag, top
                    // becomes 0 and bottom 100.
                    if (top < 0) {
                        top = 0;
                        bottom = top + v.getHeight();
                    }
                    if (bottom > this.view.screenHeight) {
                        bottom = this.view.screenHeight;
                        top = bottom - v.getHeight();
                    }

                    v.layout(left, top, right, bottom);
                    // The menu gets the same top and bottom as the toolbar, so the two stay level.
                    this.view.menu.layout(menuleft, top, menuright, bottom);
                    this.view.webviewtool_y = nowY;
                    this.view.change = true;
                }
                break;
            }
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }

}
