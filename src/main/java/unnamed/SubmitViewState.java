/*
 * Requests the price for the view's current order request and always posts a SubmitViewUpdater
 * with the result to the view's handler.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopOrderSubmitView;

/** Asks the server for the order's price at the chosen count and hands it to the screen. */
final class SubmitViewState implements Runnable {

	final SubmitRepriceListener owner;

	SubmitViewState(SubmitRepriceListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		PriceResult result;
		try {
			result = ApiClient.getOrderPrice(WeShopOrderSubmitView.getActivity(this.owner.view), WeShopOrderSubmitView.getOrderRequest(this.owner.view));
		}
		catch (Exception e) {
			// A failed call still yields a result, built from an empty node and carrying the
			// exception's message, so the screen is told either way.
			result = new PriceResult(new JsonNode(null));
			result.status.message = String.valueOf(e.getMessage());
		}
		WeShopOrderSubmitView.getHandler(this.owner.view).post(new SubmitViewUpdater(this, result));
	}
}
