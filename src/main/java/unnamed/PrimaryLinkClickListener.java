/*
 * Opens the page configured as the primary link on the login view. If
 * MyApplication.primaryLinkSourceId is null or empty, a toast says no forgot-password page is set
 * and nothing is launched. Otherwise an ActionItem with a fixed action id and type and that source
 * id is handed to ActionLauncher.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3644810.MyApplication;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopLoginView;

public final class PrimaryLinkClickListener implements View.OnClickListener {

	private WeShopLoginView view;
	
	public PrimaryLinkClickListener(WeShopLoginView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (MyApplication.primaryLinkSourceId == null || MyApplication.primaryLinkSourceId.equals("")) {
			Toast.makeText(WeShopLoginView.getActivity(view), WeShopLoginView.getActivity(view).getResources().getString(R.string.weshop_not_set_forgot_password_page), Toast.LENGTH_SHORT).show();
			return;
		}
		ActionItem item = new ActionItem();
		item.actionId = 20;
		item.actionType = 10;
		item.sourceId = MyApplication.primaryLinkSourceId;
		ActionLauncher.launch(WeShopLoginView.getActivity(view), item, null);
	}
}
