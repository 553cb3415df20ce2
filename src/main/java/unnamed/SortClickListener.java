/*
 * Tapping a sort option launches an action whose type is the sort value and records that value as
 * the current action, which UserInfoResultListener checks when a result for request 60234 arrives.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class SortClickListener implements View.OnClickListener {
	private int sortType;
	private WeShopUserInfoView userInfoView;

	public SortClickListener(WeShopUserInfoView userInfoView, int sortType) {
		this.userInfoView = userInfoView;
		this.sortType = sortType;
	}

	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = sortType;
		WeShopUserInfoView.setCurrentActionId(userInfoView, sortType);
		ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), actionItem, null);
	}
}
