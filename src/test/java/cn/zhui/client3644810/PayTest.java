/*
 * Drives the two payment screens against the test server with the user demo logged in: the
 * recharge list opened from main's menu, and the order payment screen built directly from an
 * ActionItem. Each test taps a row or button, lets the background work settle, then checks the
 * alert, toast, result code or started intent, and what the server stored.
 * PayProcessor.answerPaidOnce is called before the tap it should affect; the tests that skip it
 * see the cancelled message. Stopping the server before a tap is how the failure paths are
 * reached.
 */
package cn.zhui.client3644810;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.PayProcessor;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends ShopTestBase {

	/**
	 * JUnit runs the superclass's startServer first, which clears the token, so this login is what
	 * makes every test here pay as demo. The stored pay order in the first test is checked against
	 * that user.
	 */
	@Before
	public void login() {
		AppConfig.loginToken = this.server.login("demo");
	}

	PaylistActivity paylist() throws Exception {
		return fromMenu("会员充值", PaylistActivity.class);
	}

	/**
	 * Sets the first server order's paid flag before the screen exists, so the screen's first load
	 * already sees it. The RequestCode 60235 passed here is the result code that the SDK-paid path
	 * hands back.
	 */
	WeShopPayActivity orderPay(boolean paid) throws Exception {
		this.server.data.getJSONArray("orders").getJSONObject(0).put("paid", paid);
		ActionItem item = new ActionItem();
		item.actionParam = "&TID=1&TIDs=1&toUID=shop1";
		return Robolectric.buildActivity(WeShopPayActivity.class, new Intent().putExtra("ActionItem", item).putExtra("RequestCode", 60235)).setup().get();
	}

	@Test
	public void channelOneCancelledShowsItsMessage() throws Exception {
		PaylistActivity pay = paylist();
		click(pay, "快捷支付");
		settle(pay);
		assertEquals("已取消支付", alertMessage());
		// A cancelled payment still leaves its pay order on the server, carrying the logged-in
		// user and a payInfo containing zone=3.
		JSONObject order = this.server.data.getJSONArray("payOrders").getJSONObject(0);
		assertEquals("demo", order.getString("user"));
		assertTrue(order.getString("payInfo").contains("zone=3"));
		// Cancelling keeps the list open, unlike the paid path in the next test, which finishes
		// with the request code.
		assertFalse(pay.isFinishing());
	}

	@Test
	public void channelOnePaidReturnsTheResult() throws Exception {
		PaylistActivity pay = paylist();
		// Set before the click, so the answer to this tap is the paid one.
		PayProcessor.answerPaidOnce();
		click(pay, "快捷支付");
		settle(pay);
		assertTrue(pay.isFinishing());
		assertEquals(60235, shadowOf(pay).getResultCode());
	}

	@Test
	public void channelWithTheServerDownSaysSoAndClosesTheProgress() throws Exception {
		PaylistActivity pay = paylist();
		server.stop();
		click(pay, "快捷支付");
		// The failure shows up asynchronously, so the test polls until any toast exists instead of
		// settling once and reading it.
		until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(pay.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast());
		// The progress dialog opened for the request is the latest dialog, and it must be
		// dismissed on failure as well as on success.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void channelTwoWithoutThePluginAsksToInstallIt() throws Exception {
		PaylistActivity pay = paylist();
		click(pay, "银行卡支付");
		settle(pay);
		assertEquals("需要安装支付插件才能付款，是否安装？", alertMessage());
		// Confirming the install prompt starts an ACTION_VIEW of the server's /payplugin.apk URL,
		// read back through the next started activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(pay);
		Intent download = shadowOf(pay).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(this.server.url() + "/payplugin.apk", download.getDataString());
	}

	@Test
	public void orderPaymentShowsTheAnswerAndPaidConfirms() throws Exception {
		WeShopPayActivity pay = orderPay(false);
		click(pay, "去支付");
		settle(pay);
		assertEquals("已取消支付", alertMessage());
		// This button asks for confirmation first; the result screen starts only after the
		// positive button is clicked and the work settles.
		click(pay, "我已付款");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(pay);
		Intent result = shadowOf(pay).getNextStartedActivity();
		assertEquals(200003, ((ActionItem) result.getSerializableExtra("ActionItem")).actionType);
		// Read with a default of true, so the assertion proves the extra is present and set to
		// false.
		assertFalse(result.getBooleanExtra("buyok", true));
		assertTrue(pay.isFinishing());
		assertTrue(texts(open(result)).contains("已提交，等待支付确认"));
	}

	@Test
	public void payCheckAsksTheServer() throws Exception {
		WeShopPayActivity pay = orderPay(false);
		click(pay, "查询支付结果");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(pay);
		assertEquals("订单尚未支付", alertMessage());
		// Flipping the order on the server between the two checks shows that the screen asks the
		// server on every check rather than keeping the first answer.
		this.server.data.getJSONArray("orders").getJSONObject(0).put("paid", true);
		click(pay, "查询支付结果");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(pay);
		Intent result = shadowOf(pay).getNextStartedActivity();
		// Read with a default of false, so only an explicit true passes.
		assertTrue(result.getBooleanExtra("buyok", false));
		// A payment the server confirms finishes with result code 1, not the 60235 request code
		// that the SDK-paid path returns.
		assertEquals(1, shadowOf(pay).getResultCode());
		assertTrue(texts(open(result)).contains("支付成功"));
	}

	@Test
	public void paidBySdkReturns60235() throws Exception {
		WeShopPayActivity pay = orderPay(false);
		PayProcessor.answerPaidOnce();
		click(pay, "去支付");
		settle(pay);
		assertEquals(60235, shadowOf(pay).getResultCode());
		assertTrue(shadowOf(pay).getNextStartedActivity().getBooleanExtra("buyok", false));
	}

	@Test
	public void complaintFromTheOrderDetailIsStoredAndTheDetailReloads() throws Exception {
		// Opens the order detail of OrderID 1 through action type 243. The complaint stored later
		// lands in the first server order.
		BaseActivity detail = open(243, "&OrderID=1");
		click(detail, "申诉");
		// The detail starts the complaint screen for a result. Robolectric does not run that
		// activity or deliver its result, so the test builds the screen from the captured intent
		// and later feeds the result back by hand.
		ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, request.intent).setup().get();
		// Submitting with an empty message is refused locally with a toast, and no progress dialog
		// is left showing.
		click(argue, "提交申诉");
		settle(argue);
		assertEquals("请填写申诉内容（200字以内）", ShadowToast.getTextOfLatestToast());
		assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
		type(argue, R.id.ArgueMessage, "商品破损");
		click(argue, "提交申诉");
		settle(argue);
		assertEquals(60235, shadowOf(argue).getResultCode());
		assertEquals("商品破损", this.server.data.getJSONArray("orders").getJSONObject(0).getJSONArray("argues").getString(0));
		// Handing 60235 back to the detail is what makes it reload and show the stored complaint.
		shadowOf(detail).receiveResult(request.intent, 60235, null);
		settle(detail);
		// texts(detail) is also the failure message, so a mismatch prints what the page held.
		assertTrue(texts(detail), texts(detail).contains("申诉：商品破损"));
	}

	@Test
	public void complaintWithoutTheServerSaysSo() throws Exception {
		BaseActivity detail = open(243, "&OrderID=1");
		click(detail, "申诉");
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
		// Stopped after the complaint screen is built but before submitting, so only the submit
		// request meets the dead server.
		server.stop();
		type(argue, R.id.ArgueMessage, "商品破损");
		click(argue, "提交申诉");
		settle(argue);
		assertEquals(argue.getString(R.string.error_server_unreachable), ShadowToast.getTextOfLatestToast());
		assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
	}
}
