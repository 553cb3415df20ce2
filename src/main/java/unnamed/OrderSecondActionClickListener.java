/*
 * Launches the order detail's second action, turning it inactive first.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopOrderDetailPage;

public final class OrderSecondActionClickListener implements View.OnClickListener {
	private WeShopOrderDetailPage page;


	public OrderSecondActionClickListener(WeShopOrderDetailPage detailPage) {
		page = detailPage;
	}


	
	/**
	 * Marks the action at index 1 inactive before launching it. The detail needs at least two
	 * actions, or get(1) throws.
	 */
	public final void onClick(final View v) {

		// The flag changes on the shared detail object, so anything reading that action later sees
		// it inactive.
		WeShopOrderDetailPage.detailOf(page).actions.get(1).active = false;

		// The same list is read again, so this launches the very object just changed.
		ActionLauncher.launch(WeShopOrderDetailPage.activityOf(page),
			WeShopOrderDetailPage.detailOf(page).actions.get(1), null);
	}
}
