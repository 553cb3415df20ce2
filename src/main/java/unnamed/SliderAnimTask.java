/*
 * Slides the user info content back up. A background loop moves the shown pixel count toward zero,
 * and the UI thread turns each value into a negative top margin.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.LinearLayout;

import cn.zhui.client3644810.view.WeShopUserInfoView;

/** Slides the pulled content back: from the shown pixels to none, by the step each 10 ms. */
public final class SliderAnimTask extends AsyncTask<Integer, Integer, Void> {

	private final WeShopUserInfoView view;

	public SliderAnimTask(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		int shown = params[0];
		while (shown > 0) {
			// params[1] is added each tick, so it must be negative for the loop to end. For
			// example, 90 and -30 publish 60, 30 and 0.
			shown = Math.max(0, shown + params[1]);
			publishProgress(shown);
			try {
				Thread.sleep(10);
			}
			catch (InterruptedException e) {
				return null;
			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) WeShopUserInfoView.getContentView(this.view).getLayoutParams();
		// The top margin is minus (150 dp − shown), so at shown 0 the full 150 dp sits above the
		// parent's top.
		params.setMargins(0, -(DensityUtil.dpToPx(WeShopUserInfoView.getActivity(this.view), 150.0F) - values[0]), 0, 0);
		WeShopUserInfoView.getContentView(this.view).setLayoutParams(params);
	}
}
