/*
 * Applies a price result to the submit view. On success it applies the result, then swaps the new
 * discount and fee amounts into the running total and redraws the total; on failure it shows the
 * status message.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopOrderSubmitView;

final class SubmitViewUpdater implements Runnable {
	private SubmitViewState holder;

	private PriceResult result;

	SubmitViewUpdater(final SubmitViewState holder, final PriceResult result) {
		this.holder = holder;
		this.result = result;
	}


	
	public final void run() {
		if (result.status.success) {
			WeShopOrderSubmitView.applyPriceResult(holder.owner.view, result);
			// The discount is applied only when the count is above zero and the item's amount is
			// present and non-empty; a non-numeric amount makes parseDouble throw
			// NumberFormatException.
			if (result.discountInfo.count > 0
				&& result.discountInfo.item != null && result.discountInfo.item.amount != null
				&& !result.discountInfo.item.amount.equals("")) {

				// The old discount leaves the total before the new one is stored and added, so the
				// total moves by the difference. The discount is a negative amount: 100 with discount
				// -5 replaced by -8 becomes 97.
				WeShopOrderSubmitView.subtractFromTotal(holder.owner.view,
					WeShopOrderSubmitView.discountAmountOf(holder.owner.view));

				WeShopOrderSubmitView.setDiscountAmount(holder.owner.view,
					Double.parseDouble(result.discountInfo.item.amount));

				WeShopOrderSubmitView.addToTotal(holder.owner.view,
					WeShopOrderSubmitView.discountAmountOf(holder.owner.view));

				// The total is shown as the currency prefix plus two decimals, e.g. 97.0 shows as
				// 97.00 after the prefix.
				WeShopOrderSubmitView.totalViewOf(holder.owner.view).setText(
					WeShopOrderSubmitView.currencyOf(holder.owner.view)
					+ String.format("%.2f", WeShopOrderSubmitView.totalOf(holder.owner.view)));


			}

			// The fee follows the same swap as the discount: a total of 97 with a stored fee of 10
			// replaced by 6 becomes 97 - 10 + 6 = 93.
			if (result.feeInfo != null && result.feeInfo.item != null
				&& !result.feeInfo.item.amount.equals("")) {
				WeShopOrderSubmitView.subtractFromTotal(holder.owner.view,
					WeShopOrderSubmitView.feeAmountOf(holder.owner.view));

				WeShopOrderSubmitView.setFeeAmount(holder.owner.view,
					Double.parseDouble(result.feeInfo.item.amount));

				WeShopOrderSubmitView.addToTotal(holder.owner.view,
					WeShopOrderSubmitView.feeAmountOf(holder.owner.view));

				// When both a discount and a fee apply, this redraw replaces the one above, so the
				// shown total includes both changes.
				WeShopOrderSubmitView.totalViewOf(holder.owner.view).setText(
					WeShopOrderSubmitView.currencyOf(holder.owner.view)
					+ String.format("%.2f", WeShopOrderSubmitView.totalOf(holder.owner.view)));
			}
		} else {
			// A failed status leaves the total and the stored amounts unchanged and only shows the
			// message.
			WeShopOrderSubmitView.showMessage(holder.owner.view, WeShopOrderSubmitView.getActivity(holder.owner.view),
				result.status.message);
		}
	}
}
