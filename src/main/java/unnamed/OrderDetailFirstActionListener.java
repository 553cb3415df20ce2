/*
 * Launches the first action of an order detail row.
 */
package unnamed;

import android.view.View;

/** Launches the product row's action 0. */
final class OrderDetailFirstActionListener implements View.OnClickListener {

	private final WeShopOrderDetailAdapter adapter;

	private final OrderDetailItem item;

	OrderDetailFirstActionListener(WeShopOrderDetailAdapter adapter, OrderDetailItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// get(0) throws if the row has no actions, so the adapter must show this only for rows
		// that have one.
		ActionLauncher.launch(this.adapter.activity, this.item.actions.get(0), null);
	}
}
