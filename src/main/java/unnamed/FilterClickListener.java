/*
 * Tapping the filter sends action 232 with filter type 6 and records 232 as the current action, so
 * UserInfoResultListener refreshes the view when a result for request code 60234 arrives.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class FilterClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;

	public FilterClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 232;
		WeShopUserInfoView.setCurrentActionId(this.userInfoView, 232);
		actionItem.actionParam = "FilterType=6";
		new ApiRequestTask(WeShopUserInfoView.getActivity(this.userInfoView), actionItem, 1,
				null, null, null).execute();
	}
}
