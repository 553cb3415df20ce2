package cn.zhui.client3644810;

import static cn.zhui.client3644810.AccountTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3644810.view.WeShopUserInfoView;
import cn.zhui.server.AppRunner;
import cn.zhui.server.ShopServer;
import unnamed.ActionItem;
import unnamed.AppConfig;

/** 08 user centre and personal centre, opened from main's menu. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

	ShopServer server;

	@Before
	public void start() throws Exception {
		server = AppRunner.startServer();
		AppConfig.loginToken = server.login("demo");
	}

	@After
	public void stop() {
		server.stop();
	}

	static String text(BaseActivity a, int id) {
		View v = a.findViewById(id);
		return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "GONE";
	}

	static ActionItem opened(BaseActivity a) {
		Intent intent = shadowOf(a).getNextStartedActivity();
		return (ActionItem) intent.getSerializableExtra("ActionItem");
	}

	BaseActivity centre() throws Exception {
		BaseActivity a = fromMenu(server, "用户中心", BaseActivity.class);
		AppRunner.settle(server);
		return a;
	}

	@Test
	public void userCentreShowsTheUserAndOpensItsActions() throws Exception {
		BaseActivity a = centre();
		assertEquals("积分 120", text(a, R.id.uc_score));
		assertEquals("2", text(a, R.id.uc_count_1));
		assertEquals("GONE", text(a, R.id.uc_count_2));
		assertEquals("1", text(a, R.id.uc_count_3));
		assertEquals("1", text(a, R.id.uc_count_5));
		a.findViewById(R.id.uc_banner).performClick();
		assertEquals("本周精选", opened(a).title);
		a.findViewById(R.id.uc_card).performClick();
		BaseActivity shop = org.robolectric.Robolectric.buildActivity(BaseActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		AppRunner.settle(server);
		assertEquals("老街面馆", text(shop, R.id.title));
		a.findViewById(R.id.uc_goods).performClick();
		assertEquals("保温杯", opened(a).title);
		a.findViewById(R.id.uc_shop_avatar).performClick();
		AppRunner.settle(server);
		Intent profile = shadowOf(a).getNextStartedActivity();
		assertEquals("demo", ((unnamed.HomePageResult) profile.getSerializableExtra("HomePage")).user.id);
	}

	@Test
	public void orderCountFailureShowsItsMessage() throws Exception {
		server.data.getJSONObject("userCentre").remove("orders");
		BaseActivity a = centre();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("orders"));
		assertEquals("GONE", text(a, R.id.uc_count_1));
	}

	@Test
	public void loggedOutAsksForLogin() throws Exception {
		AppConfig.loginToken = "";
		main m = org.robolectric.Robolectric.buildActivity(main.class).setup().get();
		AppRunner.settle(server);
		ActionItem item = new ActionItem();
		item.actionType = 8001;
		unnamed.ActionLauncher.launch(m, item, null);
		AppRunner.settle(server);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(LoginActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	void pull(View slider, float to) {
		long t = SystemClock.uptimeMillis();
		slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
		slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, to, 0));
		slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, to, 0));
		slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, to, 0));
	}

	@Test
	public void pullPastTheMarkReloadsAShortPullSpringsBack() throws Exception {
		BaseActivity a = centre();
		View first = a.findViewById(R.id.uc_slider);
		pull(first, 50);
		AppRunner.settle(server);
		assertSame(first, a.findViewById(R.id.uc_slider));
		pull(first, 400);
		AppRunner.settle(server);
		assertNotSame(first, a.findViewById(R.id.uc_slider));
		assertEquals("积分 120", text(a, R.id.uc_score));
	}

	@Test
	public void filterRefreshesReportIsStored() throws Exception {
		BaseActivity a = centre();
		a.findViewById(R.id.uc_filter).performClick();
		AppRunner.settle(server);
		assertEquals("筛选 6", text(a, R.id.uc_goods));
		a.findViewById(R.id.uc_report).performClick();
		AppRunner.settle(server);
		assertEquals("举报已提交", ShadowToast.getTextOfLatestToast());
		assertEquals("demo", server.data.getJSONObject("userCentre").getJSONArray("reports").getJSONObject(0).getString("user"));
	}

	@Test
	public void childResultReloadsTheScore() throws Exception {
		BaseActivity a = centre();
		WeShopUserInfoView view = (WeShopUserInfoView) a.touchLayer.getChildAt(0);
		WeShopUserInfoView.setCurrentActionId(view, 200009);
		server.data.getJSONObject("userCentre").getJSONObject("profiles").getJSONObject("demo").put("points", 130);
		a.onActivityResult(60234, 0, null);
		AppRunner.settle(server);
		assertEquals("积分 130", text(a, R.id.uc_score));
	}

	@Test
	public void logoutFromItsSettingsClosesTheCentre() throws Exception {
		BaseActivity a = centre();
		ShopTestBase.click(a, "设置");
		ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
		OptionListActivity options = org.robolectric.Robolectric.buildActivity(OptionListActivity.class, request.intent).setup().get();
		ViewersTest.tapRow(options, 3);
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		AppRunner.settle(server);
		assertTrue(server.sessions.isEmpty());
		shadowOf(a).receiveResult(request.intent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
		assertTrue(a.isFinishing());
	}

	@Test
	public void personalCentreShowsTheCellsAndCountsTheAction() throws Exception {
		BaseActivity a = fromMenu(server, "个人中心", BaseActivity.class);
		AppRunner.settle(server);
		ListView list = a.findViewById(R.id.pc_list);
		shadowOf(list).populateItems();
		assertTrue(AppRunner.texts(list).contains("等级 3"));
		assertTrue(AppRunner.texts(list).contains("我的优惠券"));
		assertEquals("累计签到 4", text(a, R.id.pc_count));
		assertEquals("今日未签到", text(a, R.id.pc_status));
		a.findViewById(R.id.pc_action).performClick();
		AppRunner.settle(server);
		assertEquals("累计签到 5", text(a, R.id.pc_count));
		assertEquals("今日已签到", text(a, R.id.pc_status));
		((android.view.ViewGroup) list.getChildAt(1)).getChildAt(0).performClick();
		assertEquals("我的订单", opened(a).title);
		server.data.getJSONObject("userCentre").getJSONObject("signIns").getJSONObject("demo").put("count", 9);
		a.touchLayer.getChildAt(0).onWindowFocusChanged(true);
		AppRunner.settle(server);
		assertEquals("累计签到 9", text(a, R.id.pc_count));
	}
}
