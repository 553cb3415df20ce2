package cn.zhui.client3644810;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.server.AppRunner;
import cn.zhui.server.ShopServer;
import unnamed.ActionItem;
import unnamed.DensityUtil;

@RunWith(RobolectricTestRunner.class)
public class HtmlModeTest {

	ShopServer server;

	@Before
	public void start() throws Exception {
		server = AppRunner.startServer();
	}

	@After
	public void stop() {
		server.stop();
	}

	static void tap(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void htmlModeShowsSplashThenThePageWithItsButtons() throws Exception {
		Intent intent = WebPagesTest.tapRow(server, "网页版");
		HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
		WebPagesTest.until(server, () -> activity.webView != null);
		assertEquals("https://m.example.com/", shadowOf(activity.webView).getLastLoadedUrl());
		assertTrue(activity.getFileStreamPath("ZHUI_ICONCACHE_" + DensityUtil.hash(server.url() + "/image/splash.png?w=0&h=0") + ".png").exists());
		View splash = activity.findViewById(R.id.html_splash);
		splash.performClick();
		assertEquals("news", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
		assertEquals(View.GONE, splash.getVisibility());

		tap(activity.findViewById(R.id.html_hide));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.html_show).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.html_hide).getVisibility());
		tap(activity.webView);
		assertEquals(View.GONE, activity.findViewById(R.id.html_show).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.html_hide).getVisibility());

		tap(activity.findViewById(R.id.html_home));
		assertEquals("确定要退出吗？", message());
		activity.findViewById(R.id.html_home).performClick();
		assertEquals("注销当前账号并退出吗？", message());

		final Uri[] chosen = new Uri[1];
		((MyWebChromeClient) shadowOf(activity.webView).getWebChromeClient()).openFileChooser(new ValueCallback<Uri>() {
			@Override
			public void onReceiveValue(Uri value) {
				chosen[0] = value;
			}
		}, "image/*");
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://f/2")));
		assertEquals("content://f/2", String.valueOf(chosen[0]));
	}
}
