/*
 * Posted to the page's handler when detail loading throws; it shows the exception's message
 * through the page's message display, using the page's activity.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopOrderDetailPage;

final class DetailErrorUpdater implements Runnable {
	private DetailLoader outer;

	private Exception error;


	DetailErrorUpdater(DetailLoader outer, Exception error) {
		this.outer = outer;
		this.error = error;
	}


	
	public final void run() {
		WeShopOrderDetailPage.showMessage(outer.page, WeShopOrderDetailPage.activityOf(outer.page),
			error.getMessage());
	}
}
