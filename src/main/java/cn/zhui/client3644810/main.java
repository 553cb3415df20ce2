/*
 * Calls CheckNewService.startIfEnabled and loads the menu on a worker thread, posting the result
 * back through the handler. showMenu then stores the menu, publishes the link source ids, fills
 * the menu bar and tabs, and opens or reloads the home page. A failed load shows a message
 * instead. Back needs a second press while the exit flag is set.
 */
package cn.zhui.client3644810;

import java.io.IOException;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.zhui.client3644810.view.ModulePageView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.AppFlagResetTask;
import unnamed.MenuResult;
import unnamed.OpenPageTask;

/** The launcher: loads the server's menu and home page. */
public class main extends BaseActivity {

	private final Handler handler = new Handler();

	public MenuResult menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitle(getString(R.string.app_name));
		CheckNewService.startIfEnabled(this);
		refresh();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest launch.
		setIntent(intent);
	}

	/** Loads the menu again. */
	@Override
	public void refresh() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				MenuResult result = null;
				try {
					result = ApiClient.getMenu(main.this);
				}
				catch (IOException e) {
					// Only IOException is caught; the null result then makes showMenu show the
					// unreachable-server message.
					ApiClient.log("ZhuiDebug", "menu: " + e);
				}
				final MenuResult loaded = result;
				main.this.handler.post(new Runnable() {
					@Override
					public void run() {
						showMenu(loaded);
					}
				});
			}
		}).start();
	}

	void showMenu(MenuResult result) {
		if (result == null) {
			ActionLauncher.showMessage(this, getString(R.string.error_server_unreachable), null);
			return;
		}
		if (!result.status.success) {
			ActionLauncher.showMessage(this, result.status.message, result.status);
			return;
		}
		this.menu = result;
		MyApplication.primaryLinkSourceId = result.primaryLinkSourceId;
		MyApplication.secondaryLinkSourceId = result.secondaryLinkSourceId;
		this.menuBar.setItems(result.items);
		// Tabs are added only while none exist, so a refresh does not add them twice; each tab
		// starts as an empty LinearLayout.
		if (this.tabs.isEmpty()) {
			for (ActionItem tab : result.tabs) {
				addTab(tab.title, new android.widget.LinearLayout(this));
			}
		}
		showHome(result.home);
	}

	/** Shows the home page in place. */
	protected void showHome(ActionItem home) {
		// An existing ModulePageView in the touch layer is reloaded in place, instead of a second
		// page being opened on top.
		for (int i = 0; i < this.touchLayer.getChildCount(); i++) {
			if (this.touchLayer.getChildAt(i) instanceof ModulePageView) {
				((ModulePageView) this.touchLayer.getChildAt(i)).reloadCallback.onCallback();
				return;
			}
		}
		if (home != null) {
			new OpenPageTask(this, home, "", -1, null, this.touchLayer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
		}
	}

	@Override
	public void onBackPressed() {
		if (MyApplication.instance.exitFlag) {
			super.onBackPressed();
			return;
		}
		// The first press sets the flag and posts AppFlagResetTask for 2000 ms later. A press
		// while the flag is still set goes to the default back handling.
		MyApplication.setFlag(MyApplication.instance, true);
		Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
		this.handler.postDelayed(new AppFlagResetTask(MyApplication.instance), 2000);
	}
}
