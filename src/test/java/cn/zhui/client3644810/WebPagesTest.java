package cn.zhui.client3644810;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.zhui.client3644810.view.ContentShowView;
import cn.zhui.client3644810.view.InnerWebView;
import cn.zhui.server.AppRunner;
import cn.zhui.server.ShopServer;
import unnamed.ActionItem;
import unnamed.ActionType;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	ShopServer server;

	@Before
	public void start() throws Exception {
		server = AppRunner.startServer();
	}

	@After
	public void stop() {
		server.stop();
	}

	static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

	/** Opens the "main" group as the menu does and taps the row: what it launches. */
	BaseActivity openRow(String title) throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, tapRow(server, title)).setup().get();
		AppRunner.settle(server);
		return activity;
	}

	static Intent tapRow(ShopServer server, String title) throws Exception {
		ActionItem group = new ActionItem();
		group.actionType = ActionType.ACTIONGROUP;
		group.actionParam = "&Group=main";
		BaseActivity menu = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", group)).setup().get();
		until(server, () -> find(menu.touchLayer, title) != null);
		find(menu.touchLayer, title).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	static void until(ShopServer server, Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200 && !done.call(); i++) {
			AppRunner.settle(server);
		}
		assertTrue(done.call());
	}

	static String html(ContentShowView view) {
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(view.webView).getLastLoadDataWithBaseURL();
		return data == null ? "" : data.data;
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void contentPageShowsTheServerHtmlAndFollowsItsLinks() throws Exception {
		BaseActivity activity = openRow("资讯");
		until(server, () -> activity.touchLayer.getChildCount() > 0);
		ContentShowView view = (ContentShowView) activity.touchLayer.getChildAt(0);
		assertEquals("资讯", activity.titleView.getText().toString());
		until(server, () -> html(view).contains("本周资讯"));
		assertTrue(html(view).contains("/image/news1.png?w=" + (activity.screenWidth - 40)));
		shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "content:url=sale&NavID=2");
		until(server, () -> html(view).contains("全场满100减20"));
		assertEquals("2", view.NavID);
		activity.findViewById(R.id.g04_back).performClick();
		until(server, () -> html(view).contains("本周资讯"));
		activity.findViewById(R.id.g04_forward).performClick();
		until(server, () -> html(view).contains("全场满100减20"));
		assertTrue(shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "action:0"));
		assertEquals(401, ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);
		assertFalse(shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "https://news.example.com/a"));
		assertTrue(view.IsOrgURL);
		shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "actionitems:feedback");
		assertEquals("&Group=feedback", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void aFailedLoadOffersARetryThatLoadsAgain() throws Exception {
		BaseActivity activity = openRow("资讯");
		until(server, () -> activity.touchLayer.getChildCount() > 0);
		ContentShowView view = (ContentShowView) activity.touchLayer.getChildAt(0);
		JSONObject parts = server.data.getJSONObject("webPages").getJSONObject("sites").getJSONObject("news").getJSONObject("parts");
		JSONObject sale = (JSONObject) parts.remove("sale");
		shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "content:url=sale");
		until(server, () -> dialog() != null && dialog().getListView() != null);
		assertEquals("重试", dialog().getListView().getAdapter().getItem(0));
		parts.put("sale", sale);
		shadowOf(dialog()).clickOnItem(0);
		until(server, () -> html(view).contains("全场满100减20"));
	}

	@Test
	public void aPageForMembersAsksToLogIn() throws Exception {
		BaseActivity activity = openRow("会员专区");
		until(server, () -> dialog() != null && dialog().getListView() != null);
		assertEquals(0, activity.touchLayer.getChildCount());
		assertEquals("请先登录后查看", shadowOf(dialog()).getTitle().toString());
	}

	@Test
	public void menuTogglesAreKeptAndReloadThePage() throws Exception {
		BaseActivity activity = openRow("资讯");
		until(server, () -> activity.touchLayer.getChildCount() > 0);
		ContentShowView view = (ContentShowView) activity.touchLayer.getChildAt(0);
		RoboMenu menu = new RoboMenu(activity);
		activity.onPrepareOptionsMenu(menu);
		assertEquals("夜间模式", menu.getItem(1).getTitle().toString());
		assertEquals("在浏览器中打开", menu.getItem(4).getTitle().toString());
		((RoboMenuItem) menu.getItem(1)).click();
		AppRunner.settle(server);
		assertTrue(view.p.getBoolean("NightMode", false));
		until(server, () -> html(view).contains("background:#222222"));
		((RoboMenuItem) menu.getItem(3)).click();
		until(server, () -> html(view).contains("img{display:none}"));
		((RoboMenuItem) menu.getItem(4)).click();
		assertEquals("https://news.example.com/", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void touchShowsTheFloatingBackWhichClosesTheFirstPage() throws Exception {
		BaseActivity activity = openRow("资讯");
		until(server, () -> activity.touchLayer.getChildCount() > 0);
		ContentShowView view = (ContentShowView) activity.touchLayer.getChildAt(0);
		shadowOf(view.webView).getDownloadListener().onDownloadStart("https://news.example.com/a.pdf", "", "", "", 1);
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppRunner.settle(server);
		assertEquals("https://news.example.com/a.pdf", shadowOf(activity).getNextStartedActivity().getDataString());
		HtmlModeTest.tap(view.webView);
		assertEquals(View.GONE, view.toolbar.getVisibility());
		HtmlModeTest.tap(view.goback);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void embeddedWebViewLoadsAsksAndUploads() throws Exception {
		BaseActivity activity = openRow("官网");
		InnerWebView web = activity.innerWebView;
		assertEquals("https://www.example.com/", shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		assertFalse(client.shouldOverrideUrlLoading(web, "https://www.example.com/b"));
		client.doUpdateVisitedHistory(web, server.url() + "/Jump.aspx?to=1", false);
		client.doUpdateVisitedHistory(web, "https://www.example.com/b", false);
		client.doUpdateVisitedHistory(web, "https://www.example.com/b", true);
		assertEquals(1, web.historyback.size());
		client.onReceivedError(web, -2, "net::ERR", "https://www.example.com/c");
		AppRunner.settle(server);
		assertEquals("网页加载出错：net::ERR", ShadowToast.getTextOfLatestToast());
		shadowOf(web).getDownloadListener().onDownloadStart("https://www.example.com/f.apk", "", "", "", 1);
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppRunner.settle(server);
		assertEquals("https://www.example.com/f.apk", shadowOf(activity).getNextStartedActivity().getDataString());
		final Uri[] chosen = new Uri[1];
		((MyWebChromeClient) shadowOf(web).getWebChromeClient()).openFileChooser(new ValueCallback<Uri>() {
			@Override
			public void onReceiveValue(Uri value) {
				chosen[0] = value;
			}
		});
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://f/1")));
		assertEquals("content://f/1", String.valueOf(chosen[0]));
	}
}
