/*
 * Launches the row's link when the product row is tapped.
 */
package unnamed;

import android.view.View;

/** Opens what the product row links to. */
final class OrderDetailItemClickListener implements View.OnClickListener {

	private final WeShopOrderDetailAdapter adapter;

	private final OrderDetailItem item;

	OrderDetailItemClickListener(WeShopOrderDetailAdapter adapter, OrderDetailItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The link is passed as is, so it may be null for rows without one.
		ActionLauncher.launch(this.adapter.activity, this.item.link, null);
	}
}
