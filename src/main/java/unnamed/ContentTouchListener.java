/*
 * Watches touches on the content view but never consumes them, because onTouch always returns
 * false and the view handles each event itself. Unless the action item's type is 1, every touch
 * hides the toolbar and shows the menu and back buttons. Down and up events give the view focus.
 * Move events compare the start and current x positions, both stored on the content view, to
 * decide whether the sliding touch layer may take over.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3644810.view.ContentShowView;

/**
 * Touch event handler for content view. Manages swipe gestures and toolbar visibility.
 */
public final class ContentTouchListener implements View.OnTouchListener {

    private ContentShowView contentView;
    private ActionItem item;

    public ContentTouchListener(ContentShowView view, ActionItem actionItem) {
        this.contentView = view;
        this.item = actionItem;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // This runs on every event, moves included, before the action is examined.
        if (this.item.actionType != 1) {
            this.contentView.toolbar.setVisibility(View.GONE);
            this.contentView.menu.setVisibility(View.VISIBLE);
            this.contentView.goback.setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Saved on the content view so that later MOVE events can compare against the
                // point where the gesture started.
                this.contentView.downX = event.getX();
                if (!v.hasFocus()) {
                    v.requestFocus();
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.contentView.moveX = event.getX();
                // A rightward drag (moveX > downX) while scrolled fully left lets the sliding
                // menu take touches. Any other move disables it.
                if (v.getScrollX() == 0 && this.contentView.downX - this.contentView.moveX < 0.0f) {
                    this.contentView.context.touchLayer.setTouchable(true);
                    break;
                }
                this.contentView.context.touchLayer.setTouchable(false);
                break;
        }
        return false;
    }
}
