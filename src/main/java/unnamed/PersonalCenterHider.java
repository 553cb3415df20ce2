package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopPersonalCenterView;

public final class PersonalCenterHider implements Runnable {
	private WeShopPersonalCenterView view;


	public PersonalCenterHider(WeShopPersonalCenterView centerView) {
		view = centerView;
	}


	public final void run() {
		// The loading view is hidden and takes no layout space.
		WeShopPersonalCenterView.loadingViewOf(view).setVisibility(View.GONE);
	}

}
