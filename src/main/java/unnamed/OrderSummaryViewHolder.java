/*
 * Caches the five value views of an order summary row.
 */
package unnamed;

import android.widget.TextView;

/** The views of an order's summary row. */
final class OrderSummaryViewHolder {

	TextView firstValue;

	TextView secondValue;

	TextView thirdValue;

	TextView fourthValue;

	TextView fifthValue;

	/**
	 * The adapter argument is not stored.
	 */
	OrderSummaryViewHolder(WeShopOrderDetailAdapter adapter) {
	}
}
