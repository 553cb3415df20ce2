/*
 * Tells the module page's activity to restart its menu bar auto-hide whenever a row is touched,
 * without consuming the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** A touch on a row of a module page holds the menu bar's auto-hide; the row still gets the tap. */
final class ItemTouchListener implements View.OnTouchListener {

	private final PageItemAdapter adapter;

	/**
	 * The position argument is not kept, so every row shares the same behaviour.
	 */
	ItemTouchListener(PageItemAdapter adapter, int position) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		cn.zhui.client3644810.component.ModulePageLayout.getActivity(this.adapter.pageLayout).resetAutoHide();
		// Returning false leaves the event unconsumed, so the row's click handling still runs.
		return false;
	}
}
