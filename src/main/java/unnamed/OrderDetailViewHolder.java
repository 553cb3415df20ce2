/*
 * Caches the views of an order's product row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an order's product row. */
final class OrderDetailViewHolder {

	ImageView image;

	TextView tipText;

	TextView titleText;

	TextView subtitleText;

	TextView priceText;

	TextView quantityText;

	TextView actionFirst;

	TextView actionSecond;

	/**
	 * The adapter argument is not stored.
	 */
	OrderDetailViewHolder(WeShopOrderDetailAdapter adapter) {
	}
}
