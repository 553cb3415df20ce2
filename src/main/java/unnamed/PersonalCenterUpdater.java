/*
 * Runs on the handler's thread after a successful post: it marks the shared state done, raises and
 * shows the count, shows the done label and keeps any returned data.
 */
package unnamed;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopPersonalCenterView;

final class PersonalCenterUpdater implements Runnable {
	private PersonalCenterLoader outer;

	private ApiResult response;


	PersonalCenterUpdater(PersonalCenterLoader loader,
		ApiResult result) {
		outer = loader;
		response = result;
	}


	public final void run() {
		// The done flag is set first, before the labels change.
		WeShopPersonalCenterView.stateOf(outer.view).done = true;

		// The count goes up by one and the label shows the new count.
		WeShopPersonalCenterView.countTextOf(outer.view).setText(
			WeShopPersonalCenterView.activityOf(outer.view).getResources().getString(R.string.pc_count)
			+ " " + ++WeShopPersonalCenterView.stateOf(outer.view).count);

		WeShopPersonalCenterView.statusTextOf(outer.view).setText(
			WeShopPersonalCenterView.activityOf(outer.view).getResources().getString(R.string.pc_done));

		// A null data field in the response keeps the data stored by earlier runs instead of
		// clearing it.
		if (response.data != null) {
			WeShopPersonalCenterView.stateOf(outer.view).data =
				response.data;
		}
	}
}
