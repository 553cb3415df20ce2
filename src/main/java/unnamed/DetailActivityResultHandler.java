/*
 * Acts on activity results with request code 60234 by starting a new thread that passes the result
 * code to DetailThreadStarter, which may reload the order detail.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3644810.view.WeShopOrderDetailPage;

public final class DetailActivityResultHandler implements ActivityResultListener {
	final WeShopOrderDetailPage page;


	public DetailActivityResultHandler(WeShopOrderDetailPage detailPage) {
		page = detailPage;
	}


	/**
	 * Only request code 60234 is acted on; the data is ignored.
	 */
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		if (requestCode == 60234) {
			new Thread(new DetailThreadStarter(this, resultCode)).start();
		}
	}
}
