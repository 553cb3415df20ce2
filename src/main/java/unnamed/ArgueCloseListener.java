/*
 * Click handler that closes the given argue activity by calling finish on it, with no result set
 * and no prompt.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.WeShopArgueActivity;

public final class ArgueCloseListener implements View.OnClickListener {

	private WeShopArgueActivity activity;

	public ArgueCloseListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.finish();
	}
}
