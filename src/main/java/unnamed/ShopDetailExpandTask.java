/*
 * Animates the SKU panel open. The background loop publishes a growing height every 10 ms, and the
 * UI thread applies each value to the panel's layout params. At the end the panel is set to
 * WRAP_CONTENT and takes its natural size.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.ViewGroup;

import cn.zhui.client3644810.view.WeShopDetailPageView;

/** Opens the SKU panel: its height grows by the step (params: full height, step) until full. */
final class ShopDetailExpandTask extends AsyncTask<Integer, Integer, Void> {

	private final WeShopDetailPageView view;

	ShopDetailExpandTask(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		// A step below 1 is raised to 1 so the loop always advances. For example, full 300 and
		// step 100 publish 0, 100 and 200.
		for (int height = 0; height < params[0]; height += Math.max(1, params[1])) {
			publishProgress(height);
			try {
				Thread.sleep(10);
			}
			catch (InterruptedException e) {
				break;
			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... height) {
		WeShopDetailPageView.getSkuPanel(this.view).getLayoutParams().height = height[0];
		WeShopDetailPageView.getSkuPanel(this.view).requestLayout();
	}

	@Override
	protected void onPostExecute(Void result) {
		WeShopDetailPageView.getSkuPanel(this.view).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		WeShopDetailPageView.getSkuPanel(this.view).requestLayout();
	}
}
