/*
 * Switches the detail page to tab 0 when tapped, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopDetailPageView;

public final class ShopDetailTabListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public ShopDetailTabListener(WeShopDetailPageView view){
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.setTab(0);
	}
}
