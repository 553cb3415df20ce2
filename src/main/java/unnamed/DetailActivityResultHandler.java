package unnamed;

import android.content.Intent;

import cn.zhui.client3644810.view.WeShopOrderDetailPage;

public final class DetailActivityResultHandler implements ActivityResultListener {
	final WeShopOrderDetailPage page;


	public DetailActivityResultHandler(WeShopOrderDetailPage orderpage) {
		page = orderpage;
	}


	/**
	 * Only result code 60234 is acted on; the request code and the data are ignored.
	 */
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		if (requestCode == 60234) {
			// The thread is created but never started.
			new Thread(new DetailThreadStarter(this, resultCode)).start();
		}
	}
}
