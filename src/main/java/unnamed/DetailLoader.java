/*
 * Loads the order detail for the activity's action parameter on a worker thread and stores it on
 * the page. A failed status posts its message to the page's handler, and any exception is printed
 * and its message posted.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopOrderDetailPage;

public final class DetailLoader implements Runnable {
	final WeShopOrderDetailPage page;


	public DetailLoader(WeShopOrderDetailPage detailPage) {
		page = detailPage;
	}


	
	public final void run() {
		try {
			WeShopOrderDetailPage.setDetail(page,
				ApiClient.loadOrderDetail(WeShopOrderDetailPage.activityOf(page),
				WeShopOrderDetailPage.activityOf(page).actionItem.actionParam));

			if (!WeShopOrderDetailPage.detailOf(page).status.success) {
				WeShopOrderDetailPage.handlerOf(page).post(new DetailSuccessUpdater(this));
			} else {
				// Unlike the failure paths, this call runs on the loader's own thread, not through
				// the handler.
				page.onDetailLoaded();
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderDetailPage.handlerOf(page).post(new DetailErrorUpdater(this, e));
		}
	}
}
