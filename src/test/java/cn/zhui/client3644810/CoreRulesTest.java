package cn.zhui.client3644810;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;

import android.app.Application;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zhui.server.AppRunner;
import cn.zhui.server.ShopServer;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.JsonNode;
import unnamed.MenuResult;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

	ShopServer server;

	Application app;

	@Before
	public void start() throws Exception {
		server = AppRunner.startServer();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void stop() {
		server.stop();
		AppConfig.loginToken = "";
	}

	@Test
	public void jsonNodeFillsModelsListsAndStatus() throws Exception {
		MenuResult menu = new MenuResult(new JsonNode(new JSONObject(
				"{\"StatusInfo\":{\"success\":\"1\",\"message\":\"m\",\"actions\":[{\"actionType\":7}]},"
				+ "\"items\":[{\"actionType\":\"100\",\"zid\":5,\"keepHistory\":true}],\"home\":{\"title\":\"h\"},\"tabs\":null}")));
		assertTrue(menu.status.success);
		assertEquals(7, menu.status.actions.get(0).actionType);
		assertEquals(100, menu.items.get(0).actionType);
		assertTrue(menu.items.get(0).keepHistory);
		assertEquals("h", menu.home.title);
		assertTrue(menu.tabs.isEmpty());
		assertFalse(new JsonNode(null).getObject("StatusInfo").getObject("x").json.has("success"));
	}

	@Test
	public void urlsComeFromTheSettingAndCarryTheSession() throws Exception {
		assertEquals(server.url(), AppConfig.getServerUrl(app, ""));
		app.getSharedPreferences(AppConfig.SETTINGS, 0).edit().remove("serverUrl").commit();
		assertEquals(app.getString(R.string.server_url), AppConfig.getServerUrl(app, ""));
		AppConfig.loginToken = "a b&c";
		assertTrue(AppConfig.getCommonParams(app).endsWith("&token=a+b%26c"));
		assertEquals(app.getString(R.string.server_url) + "/image/a.png?w=64&h=0", ApiClient.getImageUrl(app, "image/a.png", 64, 0));
		assertEquals("http://x/a.png?v=1&w=1&h=2", ApiClient.getImageUrl(app, "http://x/a.png?v=1", 1, 2));
		assertEquals("", ApiClient.getImageUrl(app, "", 1, 2));
	}

	@Test
	public void requestsPostWhenAskedAndFailOnBadAnswers() throws Exception {
		server.route("/echo", r -> ShopServer.ok().put("u", r.param("u")).put("user", String.valueOf(r.user)));
		AppConfig.loginToken = server.login("demo");
		JsonNode node = HttpClient.request(app, server.url() + "/echo.aspx?u=" + "%E4%B8%AD" + AppConfig.getCommonParams(app), 0, false, true);
		assertEquals("中", node.json.getString("u"));
		assertEquals("demo", node.json.getString("user"));
		try {
			HttpClient.request(app, server.url() + "/image/x.png", 0, true, false);
			fail();
		}
		catch (IOException expected) {
		}
	}

	@Test
	public void launchOpensTheGenericScreenWithoutHistoryUnlessKept() {
		ActionItem item = new ActionItem();
		item.actionType = 999;
		ActionLauncher.launch(app, item, null);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(999, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionType);
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
		item.keepHistory = true;
		ActionLauncher.launch(app, item, null);
		assertEquals(0, shadowOf(app).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
		ActionLauncher.launch(app, null, null);
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
