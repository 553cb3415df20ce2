/*
 * Launches the second action of an order detail row.
 */
package unnamed;

import android.view.View;

/** Launches the product row's action 1. */
final class OrderDetailSecondActionListener implements View.OnClickListener {

	private final WeShopOrderDetailAdapter adapter;

	private final OrderDetailItem item;

	OrderDetailSecondActionListener(WeShopOrderDetailAdapter adapter, OrderDetailItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// get(1) throws unless the row has at least two actions.
		ActionLauncher.launch(this.adapter.activity, this.item.actions.get(1), null);
	}
}
