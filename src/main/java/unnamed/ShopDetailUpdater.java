/*
 * Fills the shop detail screen from the loaded shop: name and action bar title, logo, opening
 * hours, distance, address, phone, detail web page, description and a discount badge. It does
 * nothing while the shop is null. Most fields are set only when non-empty, but hours and phone
 * show fallback text instead.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopAroundDetailView;

public final class ShopDetailUpdater implements Runnable {
	private WeShopAroundDetailView view;

	public ShopDetailUpdater(WeShopAroundDetailView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (WeShopAroundDetailView.getShop(view) != null) {
			// An empty name leaves the name view alone and sets the activity title to the shop
			// string resource.
			if (!WeShopAroundDetailView.getShop(view).name.equals("")) {
				WeShopAroundDetailView.getNameView(view).setText(WeShopAroundDetailView.getShop(view).name);
				WeShopAroundDetailView.getActivity(view).setActionBarTitle(WeShopAroundDetailView.getShop(view).name);
			} else
				WeShopAroundDetailView.getActivity(view).setTitle(R.string.shop);

			if (!WeShopAroundDetailView.getShop(view).logoUrl.equals("")) {
				// The logo is requested at 70 by 70.
				WeShopAroundDetailView.getActivity(view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(view), 
						WeShopAroundDetailView.getShop(view).logoUrl,
						WeShopAroundDetailView.getImageView(view), null, 70, 70, "",
						0);
			}

			if (!WeShopAroundDetailView.getShop(view).openHours.equals(""))
				WeShopAroundDetailView.getHoursView(view).setText("营业时间: " + WeShopAroundDetailView.getShop(view).openHours);
			else
				WeShopAroundDetailView.getHoursView(view).setText("营业时间: 暂无");

			// An empty distance, address or description leaves its view holding whatever it had.
			// Each of these fields must be non-null, since equals on null throws.
			if (!WeShopAroundDetailView.getShop(view).distance.equals(""))
				WeShopAroundDetailView.getDistanceView(view).setText(WeShopAroundDetailView.getShop(view).distance);

			if (!WeShopAroundDetailView.getShop(view).address.equals(""))
				WeShopAroundDetailView.getAddressView(view).setText(WeShopAroundDetailView.getShop(view).address);

			if (!WeShopAroundDetailView.getShop(view).phone.equals(""))
				WeShopAroundDetailView.getPhoneView(view).setText(WeShopAroundDetailView.getShop(view).phone);
			else
				WeShopAroundDetailView.getPhoneView(view).setText(R.string.none);

			// A non-empty detail URL is loaded into the web view. An empty one leaves the web view
			// as it was.
			if (!WeShopAroundDetailView.getShop(view).detailUrl.equals(""))
				WeShopAroundDetailView.getWebView(view).loadUrl(WeShopAroundDetailView.getShop(view).detailUrl);

			if (!WeShopAroundDetailView.getShop(view).description.equals(""))
				WeShopAroundDetailView.getDescriptionView(view).setText(WeShopAroundDetailView.getShop(view).description);

			// Tag type 1 shows an orange badge reading 折. Any other value hides the badge but
			// keeps its space, because INVISIBLE still takes layout room.
			switch (WeShopAroundDetailView.getShop(view).tagType) {
			case 1:
				WeShopAroundDetailView.getDiscountView(view).setText("折");
				WeShopAroundDetailView.getDiscountView(view).setBackgroundColor(view.getResources().getColor(R.color.orange));
				break;
			default:
				WeShopAroundDetailView.getDiscountView(view).setVisibility(View.INVISIBLE);
				break;
			}
		}
	}
}
