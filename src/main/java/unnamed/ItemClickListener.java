package unnamed;

import android.view.View;

/** A row tap: launches the row's action. */
final class ItemClickListener implements View.OnClickListener {

	private final View.OnClickListener launch;

	ItemClickListener(PageItemAdapter adapter, PageItem item) {
		this.launch = new PlayClickListener3(adapter.pageLayout, item);
	}

	@Override
	public void onClick(View view) {
		this.launch.onClick(view);
	}
}
