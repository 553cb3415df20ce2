/*
 * Base of the client's Robolectric tests. Each test gets a fresh ShopServer from AppRunner,
 * started before the test and stopped after it, and a cleared login token. The helpers open
 * activities the way the app does: from an ActionItem, from an intent, from a cell of main's menu
 * or from a row of the main action group. They then wait for loading through settle or until.
 * Subclasses may stop the server partway through a test to reach the failure paths.
 */
package cn.zhui.client3644810;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import cn.zhui.client3644810.view.ContentShowView;
import cn.zhui.server.AppRunner;
import cn.zhui.server.ShopServer;
import unnamed.ActionItem;
import unnamed.ActionType;
import unnamed.AppConfig;

/** The tests' server, with no user logged in, and the helpers that open and wait for screens. */
public abstract class ShopTestBase {

	protected ShopServer server;

	@Before
	public void startServer() throws Exception {
		this.server = AppRunner.startServer();
		// loginToken is static and would otherwise carry one test's login into the next.
		// Subclasses that need a user set it in their own @Before, which JUnit runs after this
		// one.
		AppConfig.loginToken = "";
	}

	@After
	public void stopServer() {
		this.server.stop();
	}

	/** Opens the screen of an action as ActionLauncher does, and lets it load. */
	protected BaseActivity open(int type, String params) throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = params;
		return open(new Intent().putExtra("ActionItem", item));
	}

	protected BaseActivity open(Intent intent) throws Exception {
		// setClassName points the intent at the app's BaseActivity whatever component it named, so
		// intents started by other screens can be opened here.
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent.setClassName("cn.zhui.client3644810", BaseActivity.class.getName())).setup().get();
		settle(activity);
		return activity;
	}

	/** Opens the screen of the intent, which must be of that type, and lets it load. */
	protected <T extends Activity> T open(Intent intent, Class<T> type) throws Exception {
		// Fails before building anything when the intent targets a class other than the one
		// expected.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// Settles without a layout pass, unlike open(Intent), which goes through settle(activity).
		settle();
		return activity;
	}

	/** Opens the screen that the menu cell of that title starts, which must be of that type. */
	protected <T extends Activity> T fromMenu(String title, Class<T> type) throws Exception {
		return open(menuCell(title), type);
	}

	/** Opens the screen that the activity started last, which must be of that type. */
	protected <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		return open(shadowOf(from).getNextStartedActivity(), type);
	}

	/** Opens main, opens its menu and taps the cell of that title: what the cell starts, once it has. */
	protected Intent menuCell(String title) throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		settle();
		// Shows the menu, then taps every row whose title matches. With no match nothing is
		// tapped, and the intent returned is whatever main started on its own, possibly null.
		home.menuBar.toggle();
		for (int i = 0; i < home.menu.items.size(); i++) {
			if (home.menu.items.get(i).title.equals(title)) {
				tapRow(home.menuBar.getGrid(), i);
			}
		}
		settle();
		return shadowOf(home).getNextStartedActivity();
	}

	/** Opens the "main" action group as the menu does and taps the row of that title: what it starts. */
	protected Intent groupRow(String title) throws Exception {
		ActionItem group = new ActionItem();
		group.actionType = ActionType.ACTIONGROUP;
		group.actionParam = "&Group=main";
		BaseActivity menu = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", group)).setup().get();
		// The group's rows arrive from the server, so this polls until a view with the title
		// exists before clicking it.
		until(() -> find(menu.touchLayer, title) != null);
		find(menu.touchLayer, title).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	/** Lets the background work finish. */
	protected void settle() throws Exception {
		AppRunner.settle(this.server);
	}

	/** Lets the background work finish and lays the screen out again. */
	protected void settle(Activity activity) throws Exception {
		settle();
		// The 150 ms sleep between two settles gives work posted by the first round time to start.
		// The decor view is then laid out at 480 by 1600 so lists and scrolling views create their
		// children, and a last settle runs what the layout posted.
		Thread.sleep(150);
		settle();
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 1600);
		settle();
	}

	/** Lets the background work go on until the condition holds (at most 200 rounds). */
	protected void until(Callable<Boolean> done) throws Exception {
		// The condition is checked before each settle, so at most 200 settles run. The assertion
		// then fails the test if the condition still doesn't hold.
		for (int i = 0; i < 200 && !done.call(); i++) {
			settle();
		}
		assertTrue(done.call());
	}

	/** The HTML that the content page loaded last. */
	protected static String html(ContentShowView view) {
		// Returns an empty string when nothing was loaded with loadDataWithBaseURL, so callers can
		// use contains without a null check.
		return shadowOf(view.webView).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(view.webView).getLastLoadDataWithBaseURL().data;
	}
}
