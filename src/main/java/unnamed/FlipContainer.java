/*
 * Wraps a two-page Flipper in a frame that sees every touch before its children do. A press marks
 * the owning ModulePageLayout as flipping, and a release or cancel clears the mark. The event then
 * goes to motionListener, if one is set, and finally to the normal dispatch. The flipper starts
 * with only its left page showing.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.zhui.client3644810.component.ModulePageLayout;

/** The slideshow's frame: its flipper shows the current and the next page; a finger down holds it. */
public class FlipContainer extends FrameLayout {

	public final Flipper flipper;

	/**
	 * Optional; when null, events are only dispatched normally. It gets every event before
	 * dispatch, including events a child later consumes.
	 */
	public MotionListener motionListener;

	private final ModulePageLayout layout;

	public FlipContainer(Context context, ModulePageLayout layout) {
		super(context);
		this.layout = layout;
		this.flipper = new Flipper(context);
		addView(this.flipper);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			ModulePageLayout.setFlipping(this.layout, true);
		}
		else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			ModulePageLayout.setFlipping(this.layout, false);
		}
		if (this.motionListener != null) {
			this.motionListener.onMotion(event);
		}
		return super.dispatchTouchEvent(event);
	}

	/** The two pages side by side; the left one is the page shown. */
	public static class Flipper extends LinearLayout {

		public final LinearLayout leftPage;

		public final LinearLayout rightPage;

		Flipper(Context context) {
			super(context);
			this.leftPage = new LinearLayout(context);
			this.rightPage = new LinearLayout(context);
			this.rightPage.setVisibility(GONE);
			addView(this.leftPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			addView(this.rightPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}
}
