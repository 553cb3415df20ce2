package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopOrderDetailPage;

public final class OrderSecondActionClickListener implements View.OnClickListener {
	private WeShopOrderDetailPage page;


	public OrderSecondActionClickListener(WeShopOrderDetailPage orderpage) {
		page = orderpage;
	}


	
	/**
	 * Marks the action at index 1 inactive before launching it. The detail needs at least two
	 * actions, or get(1) throws.
	 */
	public final void onClick(final View v) {

		((ActionItem) WeShopOrderDetailPage.detailOf(page).actions.get(1)).active = false;

		ActionLauncher.launch(WeShopOrderDetailPage.activityOf(page),
			(ActionItem) WeShopOrderDetailPage.detailOf(page).actions.get(1), null);
	}
}
