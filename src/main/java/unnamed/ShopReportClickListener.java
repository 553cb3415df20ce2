/*
 * On tap, builds a new ActionItem with only actionType set to 262 and runs an ApiRequestTask for
 * it with the shop view's activity, the value 1 and three nulls.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class ShopReportClickListener implements View.OnClickListener {
	private WeShopUserInfoView shopView;

	public ShopReportClickListener(WeShopUserInfoView shopView) {
		this.shopView = shopView;
	}

	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 262;
		new ApiRequestTask(WeShopUserInfoView.getActivity(shopView), actionItem, 1,
				null, null, null).execute();
	}
}
