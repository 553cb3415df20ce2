/*
 * Posts the current user's id through ApiClient on a worker thread. A successful status hands the
 * result to PersonalCenterUpdater through the view's handler; a failed status or an exception
 * leaves the view unchanged apart from a printed stack trace.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopPersonalCenterView;

public final class PersonalCenterLoader implements Runnable {
	final WeShopPersonalCenterView view;


	public PersonalCenterLoader(WeShopPersonalCenterView centerView) {
		view = centerView;
	}


	
	public final void run() {
		try {
			ApiResult result = ApiClient.postUserAction(WeShopPersonalCenterView.activityOf(view),
				WeShopPersonalCenterView.stateOf(view).user.id);
			if (result.status.success) {
				WeShopPersonalCenterView.handlerOf(view).post(
					new PersonalCenterUpdater(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
