/*
 * Launches one order action fixed at construction, from the detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopOrderDetailPage;

public final class OrderFirstActionClickListener implements View.OnClickListener {
	private WeShopOrderDetailPage page;

	private ActionItem item;


	public OrderFirstActionClickListener(WeShopOrderDetailPage detailPage,
		ActionItem action) {
		page = detailPage;
		item = action;
	}


	
	/**
	 * Launches the action item fixed at construction, with null as the third argument.
	 */
	public final void onClick(final View v) {

		// The activity is read through the page's static accessor on each click.
		ActionLauncher.launch(WeShopOrderDetailPage.activityOf(page), item, null);
	}
}
