package cn.zhui.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;

/** Runs the app under Robolectric against the stand-in server: for the start and the tests. */
public final class AppRunner {

	/** Starts the stand-in and points the app's "serverUrl" setting at it. */
	public static ShopServer startServer() throws Exception {
		ShopServer server = ShopServer.start();
		RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.SETTINGS, 0).edit().putString("serverUrl", server.url()).commit();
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
}
