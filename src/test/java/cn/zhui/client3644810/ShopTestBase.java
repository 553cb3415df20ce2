package cn.zhui.client3644810;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import cn.zhui.server.AppRunner;
import cn.zhui.server.ShopServer;
import unnamed.ActionItem;
import unnamed.AppConfig;

/** For the tests of groups 10, 15 and 16: a server, a logged-in demo user and screen helpers. */
public abstract class ShopTestBase {

	protected ShopServer server;

	@Before
	public void startServer() throws Exception {
		this.server = AppRunner.startServer();
		AppConfig.loginToken = this.server.login("demo");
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
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent.setClassName("cn.zhui.client3644810", BaseActivity.class.getName())).setup().get();
		settle(activity);
		return activity;
	}

	/** Lets the background work finish and lays the screen out again. */
	protected void settle(android.app.Activity activity) throws Exception {
		AppRunner.settle(this.server);
		Thread.sleep(150);
		AppRunner.settle(this.server);
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 1600);
		AppRunner.settle(this.server);
	}

	protected static String texts(android.app.Activity activity) {
		return AppRunner.texts(activity.getWindow().getDecorView());
	}

	/** The first visible view showing the text. */
	protected static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Clicks the view showing the text, or its nearest parent that listens. */
	protected static void click(android.app.Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	/** The action of the screen that the activity started last. */
	protected static ActionItem started(android.app.Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : (ActionItem) intent.getSerializableExtra("ActionItem");
	}
}
