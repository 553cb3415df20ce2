/*
 * Passes the outcome of a deeper city picker back down the stack: for request 60234, result 10000
 * is forwarded with its intent and this screen finishes, 10001 finishes it without a result, and
 * anything else is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3644810.view.WeShopSelectCityView;

public final class SelectCityResultListener implements ActivityResultListener {
	private WeShopSelectCityView view;

	public SelectCityResultListener(WeShopSelectCityView view) {
		this.view = view;
	}

	public final void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		if ((requestCode == 60234) && (resultCode == 10000)) {
			WeShopSelectCityView.getActivity(this.view).setResult(10000, intent);
			WeShopSelectCityView.getActivity(this.view).finish();
		} else if ((requestCode == 60234) && (resultCode == 10001)) {
			WeShopSelectCityView.getActivity(this.view).finish();
		}
	}
}
