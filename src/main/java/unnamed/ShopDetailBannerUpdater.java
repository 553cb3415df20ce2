/*
 * Runnable that writes the loaded shop's name and description into the shop_name and
 * shop_description text views of the detail page's banner.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopDetailPageView;

/** Shows the loaded shop on the shop card. */
final class ShopDetailBannerUpdater implements Runnable {

	private final ShopDetailBannerLoader loader;

	private final ShopDetailResult result;

	ShopDetailBannerUpdater(ShopDetailBannerLoader loader, ShopDetailResult result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public void run() {
		// A result without a detail leaves the banner unchanged. The banner is looked up again for
		// each of the two text views.
		if (this.result.detail != null) {
			((TextView) WeShopDetailPageView.getBannerView(this.loader.view).findViewById(R.id.shop_name)).setText(this.result.detail.name);
			((TextView) WeShopDetailPageView.getBannerView(this.loader.view).findViewById(R.id.shop_description)).setText(this.result.detail.description);
		}
	}
}
