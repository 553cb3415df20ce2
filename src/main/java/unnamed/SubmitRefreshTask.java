/*
 * Calls WeShopPersonalCenterView.refresh on the given view each time the task is run.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopPersonalCenterView;

public final class SubmitRefreshTask implements Runnable {
	private WeShopPersonalCenterView view;


	public SubmitRefreshTask(WeShopPersonalCenterView centerView) {
		view = centerView;
	}


	
	public final void run() {
		WeShopPersonalCenterView.refresh(view);
	}
}
