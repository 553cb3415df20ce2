/*
 * Counts down a number of seconds on a background thread while the login view's send-code button
 * stays disabled. Each published second replaces the "#" in the remaining-time string shown on the
 * button. When the loop ends, the button is enabled again and relabelled for re-sending.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {

	private WeShopLoginView view;
	
	CountdownTask(WeShopLoginView view)
	{
		this.view = view;
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return countdown((Integer[])params);
	}
	
	protected final void onPostExecute(Object result) {	
		// 计时结束恢复按钮状态
		WeShopLoginView.getSendCodeButton(view).setEnabled(true);
		WeShopLoginView.getSendCodeButton(view).setText(R.string.weshop_reget);
	}
	
	protected final void onProgressUpdate(Object[] values) {	
		// 改变按钮显示
		Integer[] seconds = (Integer[])values;

		WeShopLoginView.getSendCodeButton(view).setText(WeShopLoginView.getActivity(view).getString(R.string.weshop_time_remaining).replace("#", seconds[0] + ""));	
	}

	protected final void onPreExecute() {
		// 禁用按钮
		WeShopLoginView.getSendCodeButton(view).setEnabled(false);
	}

	private Void countdown(Integer... params) {
		int second = params[0].intValue();

		// A start of 60 publishes 60 down to 0, which is 61 updates about one second apart.
		while (second >= 0) {
			publishProgress(new Integer[]{second});

			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			second--;
		}

		return null;
	}
}
