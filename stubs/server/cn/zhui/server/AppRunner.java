package cn.zhui.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.AppConfig;

/** Runs the app under Robolectric against the stand-in server: for the start and the tests. */
public final class AppRunner {

	/** Starts the stand-in and points the app's "serverUrl" setting at it. */
	public static ShopServer startServer() throws Exception {
		ShopServer server = ShopServer.start();
		RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.SETTINGS, Context.MODE_PRIVATE).edit().putString("serverUrl", server.url()).commit();
		return server;
	}

	/**
	 * Lets the background work finish: runs the main looper for at least 200 ms (a thread just
	 * started may not have called yet), then until the server is quiet (at most 10 s).
	 */
	public static void settle(ShopServer server) throws InterruptedException {
		long start = System.currentTimeMillis();
		long end = start + 10000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		while ((System.currentTimeMillis() - start < 200 || !(server.isIdle(150) && shadowOf(Looper.getMainLooper()).isIdle())) && System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of the visible views, one a line. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	public static String texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** The texts of the dialog that showed last. */
	public static String dialogText() {
		return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	/** The first visible view showing the text. */
	public static View find(View view, String text) {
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

	/** The first view of the type. */
	public static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The message of the alert dialog that showed last. */
	public static String alertMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Clicks the view showing the text, or its nearest parent that listens. */
	public static void click(View root, String text) {
		View view = find(root, text);
		if (view == null) {
			throw new AssertionError("no view shows " + text);
		}
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	public static void click(Activity activity, String text) {
		click(activity.getWindow().getDecorView(), text);
	}

	/** Types the text into the field, as the keyboard leaves it. */
	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Taps the row at the position as the list shows it. */
	public static void tapRow(AdapterView<?> list, int position) {
		list.getAdapter().getView(position, null, list).performClick();
	}

	/** The action of the screen that the activity started last. */
	public static ActionItem started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : (ActionItem) intent.getSerializableExtra("ActionItem");
	}
}
