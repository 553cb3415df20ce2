/*
 * Posted by DetailLoader when the loaded detail's status reports failure; shows that status
 * message on the page.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopOrderDetailPage;

final class DetailSuccessUpdater implements Runnable {
	private DetailLoader outer;


	DetailSuccessUpdater(DetailLoader outer) {
		this.outer = outer;
	}


	
	public final void run() {
		WeShopOrderDetailPage.showMessage(outer.page, WeShopOrderDetailPage.activityOf(outer.page),
			WeShopOrderDetailPage.detailOf(outer.page).status.message);
	}
}
