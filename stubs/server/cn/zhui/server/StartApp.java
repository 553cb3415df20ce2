package cn.zhui.server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client3644810.main;

/**
 * The start: MyApplication and main under Robolectric against the stand-in server. It prints
 * what the screen shows, then what it shows with the menu open.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		ShopServer server = AppRunner.startServer();
		// The location that the map SDK stand-ins report.
		org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(unnamed.AppConfig.SETTINGS, android.content.Context.MODE_PRIVATE).edit().putString("location", "31.2304,121.4737").commit();
		main activity = Robolectric.buildActivity(main.class).setup().get();
		AppRunner.settle(server);
		System.out.println("=== main\n" + AppRunner.texts(activity.getWindow().getDecorView()));
		activity.menuBar.toggle();
		AppRunner.settle(server);
		System.out.println("=== main, menu open\n" + AppRunner.texts(activity.getWindow().getDecorView()));
		server.stop();
	}
}
