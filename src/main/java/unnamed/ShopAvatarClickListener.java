/*
 * Avatar click handler that opens a user page. It builds a fresh ActionItem with type 200009 and
 * an hpUid parameter from the CategoryInfo owner, then launches it in the WeShopUserInfoView's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class ShopAvatarClickListener implements
		View.OnClickListener {
	private WeShopUserInfoView shopView;
	private CategoryInfo userInfo;

	public ShopAvatarClickListener(WeShopUserInfoView shopView,
			CategoryInfo userInfo) {
		this.shopView = shopView;
		this.userInfo = userInfo;
	}

	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200009;
		// Builds a fresh action instead of reusing one from userInfo. For example, uid 42 gives
		// params "&hpUid=42".
		actionItem.actionParam = "&hpUid=" + this.userInfo.owner.uid;
		ActionLauncher.launch(WeShopUserInfoView.getActivity(shopView),
				actionItem, null);
	}
}
