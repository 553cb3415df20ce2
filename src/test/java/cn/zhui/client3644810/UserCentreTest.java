/*
 * Opens the user centre as demo from main's menu and checks its counts, links, pull-to-reload,
 * filter and report buttons, result handling, and logout from its settings. The last test does the
 * same for the personal centre's list and sign-in action. The asserted values come from the
 * server's userCentre data. Several tests edit that data while the screen is open, to show the
 * screen reads it again. The text helper reports hidden views as GONE, so visibility and content
 * are checked in one assertion.
 */
package cn.zhui.client3644810;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3644810.view.WeShopUserInfoView;
import unnamed.ActionItem;
import unnamed.AppConfig;

/** The user centre and the personal centre, opened from main's menu. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest extends ShopTestBase {

	@Before
	public void login() {
		AppConfig.loginToken = this.server.login("demo");
	}

	/**
	 * Any visibility other than VISIBLE, INVISIBLE included, reads as GONE. The cast fails if the
	 * id does not belong to a TextView.
	 */
	static String text(BaseActivity a, int id) {
		View v = a.findViewById(id);
		return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "GONE";
	}

	BaseActivity centre() throws Exception {
		return fromMenu("用户中心", BaseActivity.class);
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
		assertEquals("本周精选", started(a).title);
		a.findViewById(R.id.uc_card).performClick();
		BaseActivity shop = next(a, BaseActivity.class);
		assertEquals("老街面馆", text(shop, R.id.title));
		a.findViewById(R.id.uc_goods).performClick();
		assertEquals("保温杯", started(a).title);
		// The avatar fetches a profile before starting its screen, hence the settle before reading
		// the intent. The HomePage extra of that intent belongs to demo.
		a.findViewById(R.id.uc_shop_avatar).performClick();
		settle();
		Intent profile = shadowOf(a).getNextStartedActivity();
		assertEquals("demo", ((unnamed.HomePageResult) profile.getSerializableExtra("HomePage")).user.id);
	}

	@Test
	public void orderCountFailureShowsItsMessage() throws Exception {
		// Without orders in the server data, the order count request fails. Its alert names the
		// missing key, and the count stays hidden.
		server.data.getJSONObject("userCentre").remove("orders");
		BaseActivity a = centre();
		assertTrue(alertMessage().contains("orders"));
		assertEquals("GONE", text(a, R.id.uc_count_1));
	}

	@Test
	public void loggedOutAsksForLogin() throws Exception {
		AppConfig.loginToken = "";
		main m = org.robolectric.Robolectric.buildActivity(main.class).setup().get();
		settle();
		ActionItem item = new ActionItem();
		// Launched with an empty token, action 8001 shows a choice dialog whose first item starts
		// LoginActivity.
		item.actionType = 8001;
		unnamed.ActionLauncher.launch(m, item, null);
		settle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(LoginActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	void pull(View slider, float to) {
		// All four events share one timestamp, and the drag goes straight from y 0 to y to,
		// followed by the release.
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
		// A 50 px pull springs back and keeps the same slider view. A 400 px pull reloads the
		// page, which builds a new slider, so the view's identity shows whether a reload happened.
		// The score after it shows the reload succeeded.
		pull(first, 50);
		settle();
		assertSame(first, a.findViewById(R.id.uc_slider));
		pull(first, 400);
		settle();
		assertNotSame(first, a.findViewById(R.id.uc_slider));
		assertEquals("积分 120", text(a, R.id.uc_score));
	}

	@Test
	public void filterRefreshesReportIsStored() throws Exception {
		BaseActivity a = centre();
		a.findViewById(R.id.uc_filter).performClick();
		settle();
		// The filter reloads the goods label from the server. The report is stored under
		// userCentre.reports with the user who sent it.
		assertEquals("筛选 6", text(a, R.id.uc_goods));
		a.findViewById(R.id.uc_report).performClick();
		settle();
		assertEquals("举报已提交", ShadowToast.getTextOfLatestToast());
		assertEquals("demo", server.data.getJSONObject("userCentre").getJSONArray("reports").getJSONObject(0).getString("user"));
	}

	@Test
	public void childResultReloadsTheScore() throws Exception {
		BaseActivity a = centre();
		WeShopUserInfoView view = (WeShopUserInfoView) a.touchLayer.getChildAt(0);
		// Sets the view's current action id by hand, as if it had launched action 200009. The
		// result for request 60234 then reloads the score, which the server now gives as 130.
		WeShopUserInfoView.setCurrentActionId(view, 200009);
		server.data.getJSONObject("userCentre").getJSONObject("profiles").getJSONObject("demo").put("points", 130);
		a.onActivityResult(60234, 0, null);
		settle();
		assertEquals("积分 130", text(a, R.id.uc_score));
	}

	@Test
	public void logoutFromItsSettingsClosesTheCentre() throws Exception {
		BaseActivity a = centre();
		click(a, "设置");
		ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
		OptionListActivity options = org.robolectric.Robolectric.buildActivity(OptionListActivity.class, request.intent).setup().get();
		// Row 3 of the options list is logout. It asks for confirmation before contacting the
		// server.
		tapRow(options.listView, 3);
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(server.sessions.isEmpty());
		// The options screen's result code and intent are handed back by hand, and receiving them
		// makes the centre finish.
		shadowOf(a).receiveResult(request.intent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
		assertTrue(a.isFinishing());
	}

	@Test
	public void logoutWithTheServerDownSaysItFailed() throws Exception {
		BaseActivity a = centre();
		click(a, "设置");
		OptionListActivity options = org.robolectric.Robolectric.buildActivity(OptionListActivity.class, shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
		tapRow(options.listView, 3);
		// The server stops after the confirmation opens but before it is accepted, so only the
		// logout request fails. The options screen then stays open with its progress dialog
		// closed.
		server.stop();
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(a.getString(R.string.logout_failed), ShadowToast.getTextOfLatestToast());
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
		assertFalse(options.isFinishing());
	}

	@Test
	public void personalCentreShowsTheCellsAndCountsTheAction() throws Exception {
		BaseActivity a = fromMenu("个人中心", BaseActivity.class);
		ListView list = a.findViewById(R.id.pc_list);
		// populateItems makes the ListView create its row views without a real layout pass.
		shadowOf(list).populateItems();
		assertTrue(texts(list).contains("等级 3"));
		assertTrue(texts(list).contains("我的优惠券"));
		assertEquals("累计签到 4", text(a, R.id.pc_count));
		assertEquals("今日未签到", text(a, R.id.pc_status));
		a.findViewById(R.id.pc_action).performClick();
		settle();
		assertEquals("累计签到 5", text(a, R.id.pc_count));
		assertEquals("今日已签到", text(a, R.id.pc_status));
		((android.view.ViewGroup) list.getChildAt(1)).getChildAt(0).performClick();
		assertEquals("我的订单", started(a).title);
		server.data.getJSONObject("userCentre").getJSONObject("signIns").getJSONObject("demo").put("count", 9);
		// After the count changes on the server, regaining window focus makes the view fetch it
		// again.
		a.touchLayer.getChildAt(0).onWindowFocusChanged(true);
		settle();
		assertEquals("累计签到 9", text(a, R.id.pc_count));
	}
}
