/*
 * Fixes at construction what a tap does. A page row hands the tap to a PageItemClickListener for
 * the adapter's pageLayout. A grid item launches its first action, or does nothing when it has
 * none. onClick only forwards.
 */
package unnamed;

import android.view.View;

/** A tap on a module page's row or a grid's item: launches its action. */
final class ItemClickListener implements View.OnClickListener {

	private final View.OnClickListener launch;

	ItemClickListener(PageItemAdapter adapter, PageItem item) {
		this.launch = new PageItemClickListener(adapter.pageLayout, item);
	}

	ItemClickListener(final GridItemAdapter adapter, final ContentItem item) {
		this.launch = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!item.actions.isEmpty()) {
					ActionLauncher.launch(adapter.activity, item.actions.get(0), null);
				}
			}
		};
	}

	@Override
	public void onClick(View view) {
		this.launch.onClick(view);
	}
}
