/*
 * Opens the phone dialer with the shop's number when clicked. An empty number does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3644810.view.WeShopAroundDetailView;

public final class ShopDialListener implements View.OnClickListener {
	private WeShopAroundDetailView view;
	private ShopInfo shop;
	
	public ShopDialListener(WeShopAroundDetailView view, ShopInfo shop) {
		this.view = view;
		this.shop = shop;
	}
	
	@Override
    public final void onClick(View v) {
		if (!shop.phone.equals("")) {
			// ACTION_DIAL only fills in the number. The user still places the call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shop.phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	WeShopAroundDetailView.getActivity(view).startActivity(intent);
		}
	}
}
