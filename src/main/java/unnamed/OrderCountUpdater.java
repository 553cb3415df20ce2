/*
 * Applies one order-count result to the five badges of the user-info screen: each badge is shown
 * with its number when its count is positive and hidden otherwise. It only runs after
 * OrderCountLoadTask received a successful status.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopUserInfoView;

final class OrderCountUpdater implements Runnable {
	private OrderCountLoadTask loader;
	private OrderCountResult orderCounts;

	OrderCountUpdater(OrderCountLoadTask orderCountLoadTask, OrderCountResult orderCountResult) {
		this.loader = orderCountLoadTask;
		this.orderCounts = orderCountResult;
	}

	public final void run() {
		// The loading indicator is removed before the badges are filled.
		WeShopUserInfoView.getLoadingView(this.loader.userInfoView).setVisibility(View.GONE);
		// Example: a firstCount of 3 shows "3"; a count of 0 or below hides the badge, so "0" is
		// never displayed.
		if (this.orderCounts.firstCount > 0) {
			WeShopUserInfoView.getFirstCountView(this.loader.userInfoView).setVisibility(View.VISIBLE);
			// Appending "" turns the int into text; passing the int itself to setText would make
			// it be read as a string resource id.
			WeShopUserInfoView.getFirstCountView(this.loader.userInfoView).setText(this.orderCounts.firstCount + "");
		} else {
			// GONE rather than INVISIBLE, so a hidden badge takes no space.
			WeShopUserInfoView.getFirstCountView(this.loader.userInfoView).setVisibility(View.GONE);
		}
		if (this.orderCounts.secondCount > 0) {
			WeShopUserInfoView.getSecondCountView(this.loader.userInfoView).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getSecondCountView(this.loader.userInfoView).setText(this.orderCounts.secondCount + "");
		} else {
			WeShopUserInfoView.getSecondCountView(this.loader.userInfoView).setVisibility(View.GONE);
		}
		if (this.orderCounts.thirdCount > 0) {
			WeShopUserInfoView.getThirdCountView(this.loader.userInfoView).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getThirdCountView(this.loader.userInfoView).setText(this.orderCounts.thirdCount + "");
		} else {
			WeShopUserInfoView.getThirdCountView(this.loader.userInfoView).setVisibility(View.GONE);
		}
		if (this.orderCounts.fourthCount > 0) {
			WeShopUserInfoView.getFourthCountView(this.loader.userInfoView).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getFourthCountView(this.loader.userInfoView).setText(this.orderCounts.fourthCount + "");
		} else {
			WeShopUserInfoView.getFourthCountView(this.loader.userInfoView).setVisibility(View.GONE);
		}
		if (this.orderCounts.fifthCount > 0) {
			WeShopUserInfoView.getFifthCountView(this.loader.userInfoView).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getFifthCountView(this.loader.userInfoView).setText(this.orderCounts.fifthCount + "");
		} else {
			WeShopUserInfoView.getFifthCountView(this.loader.userInfoView).setVisibility(View.GONE);
		}
	}
}
