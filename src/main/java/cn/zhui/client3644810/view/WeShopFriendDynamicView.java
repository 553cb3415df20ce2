/*
 * Lists the posts of the user's friends, fetching page 1 on a worker thread and posting the result
 * to a main-looper handler. The adapter is set only on success, so the list stays empty until
 * then; a failure status shows a message, and a thrown error is only logged.
 */
package cn.zhui.client3644810.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.FriendDynamic;
import unnamed.FriendDynamicAdapter;

/** The posts of the user's friends (action 226). */
public class WeShopFriendDynamicView extends ListView {

	public WeShopFriendDynamicView(final BaseActivity activity) {
		super(activity);
		setId(R.id.friend_list);
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final FriendDynamic.Page page = ApiClient.getFriendDynamics(activity, 1);
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (page.status.success) {
								setAdapter(new FriendDynamicAdapter(WeShopFriendDynamicView.this, activity, page.items));
							}
							else {
								ActionLauncher.showMessage(activity, page.status.message, page.status);
							}
						}
					});
				}
				catch (Exception e) {
					ApiClient.log("FriendDynamic", "load: " + e);
				}
			}
		}).start();
	}
}
