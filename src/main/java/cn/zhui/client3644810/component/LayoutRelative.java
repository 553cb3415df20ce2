/*
 * A RelativeLayout that sees every touch on its way to the children. onInterceptTouchEvent first
 * hands the touch to the registered touch listener, then, while touchable, to a GestureDetector
 * backed by SwipeGestureListener. pendingSwipe and swipeCallback are exposed through the static
 * accessors for code outside this class.
 */
package cn.zhui.client3644810.component;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.Callback;
import unnamed.SwipeGestureListener;

/** The content layer of a screen: it watches for a swipe while touches pass to its children. */
public class LayoutRelative extends RelativeLayout {

	public boolean enabled = true;

	public boolean ready = true;

	private boolean pendingSwipe;

	private boolean touchable = true;

	private Callback swipeCallback;

	private final GestureDetector detector;

	private OnTouchListener touchListener;

	public LayoutRelative(Context context) {
		super(context);
		this.detector = new GestureDetector(context, new SwipeGestureListener(this));
	}

	/** While not touchable, a child owns the touches and no swipe is watched for. */
	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	/** The listener also sees the touches that a child takes. */
	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		super.setOnTouchListener(listener);
		// Kept so onInterceptTouchEvent can call the listener itself, since events a child
		// consumes do not reach this view's own listener.
		this.touchListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (this.touchListener != null) {
			this.touchListener.onTouch(this, event);
		}
		if (this.touchable) {
			this.detector.onTouchEvent(event);
		}
		// Returning the default result leaves the touch with the children rather than taking it
		// here.
		return super.onInterceptTouchEvent(event);
	}

	public static void setPendingSwipe(LayoutRelative layout, boolean pending) {
		layout.pendingSwipe = pending;
	}

	public static boolean isPendingSwipe(LayoutRelative layout) {
		return layout.pendingSwipe;
	}

	public static Callback getSwipeCallback(LayoutRelative layout) {
		return layout.swipeCallback;
	}
}
