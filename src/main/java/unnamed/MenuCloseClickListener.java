/*
 * Closes the slide menu and then finishes the activity when the Close cell is tapped.
 */
package unnamed;

import android.view.View;

/** The menu's Close cell: closes the menu and the screen. */
final class MenuCloseClickListener implements View.OnClickListener {

	private MenuItemAdapter adapter;

	MenuCloseClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// The menu is toggled shut before the screen finishes.
		this.adapter.menuBar.toggle();
		this.adapter.activity.finish();
	}
}
