/*
 * Closes the slide menu and then launches the server-supplied action of the tapped cell.
 */
package unnamed;

import android.view.View;

/** A server cell of the menu: closes the menu and opens the cell's action. */
final class MenuItemClickListener implements View.OnClickListener {

	private MenuItemAdapter adapter;

	private ActionItem item;

	MenuItemClickListener(MenuItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		this.adapter.menuBar.toggle();
		// The item is fixed at construction and passed with null as the third argument.
		ActionLauncher.launch(this.adapter.activity, this.item, null);
	}
}
