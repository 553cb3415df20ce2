/*
 * Starts the page's loader on a new thread only when the stored value, the result code passed in
 * by DetailActivityResultHandler, equals 60235.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopOrderDetailPage;

final class DetailThreadStarter implements Runnable {
	private DetailActivityResultHandler outer;

	private int requestCode;


	DetailThreadStarter(DetailActivityResultHandler outer,
		int requestCode) {
		this.outer = outer;
		this.requestCode = requestCode;
	}


	
	public final void run() {
		if (requestCode == 60235) {
			new Thread(WeShopOrderDetailPage.loaderOf(outer.page)).start();
		}
	}

}
