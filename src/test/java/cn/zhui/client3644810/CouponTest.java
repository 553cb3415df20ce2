/*
 * Drives the "my coupons" screen against the test server's coupon data, which every test reads and
 * edits through owned(). Each test opens the screen from the main menu with a menu title, then
 * checks list rows, paging, the empty state, drawing a coupon by code, using one, and answering a
 * pending offer. Server edits made after the screen is open only show up after a reload: a tap on
 * the empty view, the refresh view, the drawn-coupon text or an offer button, followed by
 * settle(). row() and recycled() turn a list row into one comparable string.
 */
package cn.zhui.client3644810;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

/** My coupons, opened from main's menu. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends ShopTestBase {

	/**
	 * Runs before every test so each coupon request carries demo's token; the empty-state test
	 * replaces it with another user's token before opening the screen.
	 */
	@Before
	public void login() {
		AppConfig.loginToken = this.server.login("demo");
	}

	/**
	 * The two menu titles used here give the two modes of the same activity: the full list and the
	 * usable-only list.
	 */
	MyCouponActivity open(String title) throws Exception {
		return fromMenu(title, MyCouponActivity.class);
	}

	/**
	 * populateItems makes the shadow list build its child rows, which performItemClick needs; it
	 * is called again after each reload so the rows match the new adapter data.
	 */
	static ListView list(MyCouponActivity a) {
		ListView list = a.findViewById(R.id.coupon_list);
		shadowOf(list).populateItems();
		return list;
	}

	/**
	 * A null convertView forces a fresh row. The tag's class name shows which row kind the adapter
	 * chose, and newlines become '|' so every text of the row fits in one expected string.
	 */
	static String row(ListView list, int position) {
		View v = list.getAdapter().getView(position, null, list);
		return v.getTag().getClass().getSimpleName() + ":" + texts(v).replace('\n', '|');
	}

	/**
	 * The server's live array of owned coupons, so an edit here is what the next load returns. In
	 * the seeded data owned coupon i appears at list position i + 1.
	 */
	JSONArray owned() throws Exception {
		return server.data.getJSONObject("coupons").getJSONArray("owned");
	}

	@Test
	public void listUsesTheRowKindOfEachTypeAndOpensActions() throws Exception {
		MyCouponActivity a = open("我的优惠券");
		ListView list = list(a);
		// Five rows for the seeded data: three owned coupons, the pending offer at position 4,
		// plus one more row. answerOffer shows the count falls to 4 once the offer is gone.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("ExpandedRowHolder:满100减10|¥10.00|已使用0 / 共10|全场通用|满100元可用|使用|优惠券详情|", row(list, 1));
		assertEquals("ExpandedRowHolder:包邮券|已使用0 / 共1|限快递|使用|优惠券详情|", row(list, 2));
		assertEquals("CouponRowHolder:店铺赠券|¥20.00|有效期：永久有效|", row(list, 4));
		// Position 3 is the third owned coupon, and tapping it opens the screen named by that
		// coupon's action.
		shadowOf(list).performItemClick(3);
		assertEquals("新人专区", started(a).title);
	}

	@Test
	public void pagesLoadTwentyAtATime() throws Exception {
		// With the three seeded coupons these 25 give demo 28. Counting the one pending offer, the
		// full set is 29; the first load holds 21, which is 20 owned plus that offer.
		for (int i = 0; i < 25; i++) {
			owned().put(new JSONObject().put("owner", "demo").put("couponId", 100 + i).put("type", 2).put("title", "券" + i).put("used", false));
		}
		MyCouponActivity a = open("我的优惠券");
		assertEquals(21, MyCouponActivity.getCoupons(a).size());
		MyCouponActivity.loadNextPage(a);
		settle();
		assertEquals(29, MyCouponActivity.getCoupons(a).size());
		assertTrue(MyCouponActivity.getListView(a).hasMore);
	}

	@Test
	public void noCouponsShowsTheEmptyState() throws Exception {
		// A user with no coupons, so the first load is empty.
		AppConfig.loginToken = server.login("nobody");
		MyCouponActivity a = open("我的优惠券");
		assertEquals(View.VISIBLE, a.findViewById(R.id.coupon_empty).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.coupon_list).getVisibility());
		owned().put(new JSONObject().put("owner", "nobody").put("couponId", 99).put("type", 2).put("title", "补发券").put("used", false));
		// The empty view doubles as a reload button. The coupon added just before it is the only
		// one, so it lands at position 1.
		a.findViewById(R.id.coupon_empty).performClick();
		settle();
		assertTrue(row(list(a), 1).contains("补发券"));
	}

	@Test
	public void secondModeShowsUsableCouponsAndTapsItsOwnRows() throws Exception {
		MyCouponActivity a = open("可用优惠券");
		ListView list = list(a);
		assertEquals(3, list.getAdapter().getCount());
		shadowOf(list).performItemClick(2);
		assertEquals("包邮商品", started(a).title);
		// Once the first owned coupon is used it no longer counts as usable, so the reload drops
		// the count from 3 to 2.
		owned().getJSONObject(0).put("used", true);
		a.findViewById(R.id.coupon_refresh).performClick();
		settle();
		assertEquals(2, list(a).getAdapter().getCount());
	}

	/**
	 * Opens the code dialog, submits the text and lets the request finish. Every outcome (empty
	 * code, refused code, accepted code) must close the dialog.
	 */
	void submitCode(MyCouponActivity a, String code) throws Exception {
		a.findViewById(R.id.coupon_code).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coupon_code_input)).setText(code);
		dialog.findViewById(R.id.coupon_code_submit).performClick();
		settle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void drawByCode() throws Exception {
		MyCouponActivity a = open("我的优惠券");
		int before = owned().length();
		// An empty code must not create a coupon.
		submitCode(a, "");
		assertEquals(before, owned().length());
		submitCode(a, "USED50");
		assertEquals("该优惠码已被使用", ShadowToast.getTextOfLatestToast());
		// A refused code must also hide the progress dialog, not only show the server's message.
		assertFalse(MyCouponActivity.getProgressDialog(a).isShowing());
		submitCode(a, "WELCOME10");
		// After an accepted code, the latest dialog is the one announcing the drawn coupon, not
		// the code dialog.
		Dialog drawn = ShadowDialog.getLatestDialog();
		assertTrue(dialogText().contains("欢迎券"));
		// The drawn coupon is appended, so it sits at the old length, index 3 here. Tapping its
		// announcement reloads the list, which shows it at position 3 + 1 = 4.
		assertEquals("demo", owned().getJSONObject(before).getString("owner"));
		drawn.findViewById(R.id.coupon_drawn_text).performClick();
		settle();
		assertTrue(row(list(a), 4).contains("欢迎券"));
	}

	@Test
	public void useMarksUsedDetailShowsTheCoupon() throws Exception {
		MyCouponActivity a = open("我的优惠券");
		View first = list(a).getAdapter().getView(1, null, list(a));
		first.findViewById(R.id.detail_button).performClick();
		assertTrue(alertMessage().contains("满100减10"));
		first.findViewById(R.id.use_button).performClick();
		settle();
		assertEquals("优惠券已使用", ShadowToast.getTextOfLatestToast());
		assertTrue(owned().getJSONObject(0).getBoolean("used"));
		// The first coupon has a total of 10, so after use its row reads 10 used of 10.
		assertTrue(row(list(a), 1).contains("已使用10 / 共10"));
	}

	/** The texts of the row at position when the list reuses the row it made for from. */
	static String recycled(ListView list, int from, int position) {
		// The row built for position from is passed back as convertView for position. The result
		// shows whether the adapter clears fields the earlier coupon had filled.
		View row = list.getAdapter().getView(position, list.getAdapter().getView(from, null, list), list);
		return texts(row).replace('\n', '|');
	}

	@Test
	public void reusedRowsShowOnlyTheirOwnCoupon() throws Exception {
		// A fourth owned coupon with an amount but no other extras. It takes position 4, pushing
		// the offer down.
		owned().put(new JSONObject().put("owner", "demo").put("couponId", 4).put("type", 2).put("title", "运费券").put("usedAmount", "0").put("totalAmount", "1").put("used", false));
		ListView list = list(open("我的优惠券"));
		// Rows first made for the coupons at positions 1 and 2 are reused for position 3. Neither
		// may keep lines such as the scope or threshold of the coupon they first showed.
		assertEquals("新人券|¥5.00|已使用5 / 共5|使用|优惠券详情|", recycled(list, 1, 3));
		assertEquals("新人券|¥5.00|已使用5 / 共5|使用|优惠券详情|", recycled(list, 2, 3));
		assertEquals("运费券|已使用0 / 共1|使用|优惠券详情|", recycled(list, 2, 4));
	}

	void answerOffer(boolean accept) throws Exception {
		MyCouponActivity a = open("我的优惠券");
		// Position 4 is the pending offer; tapping it opens an alert whose positive and negative
		// buttons accept or reject it.
		shadowOf(list(a)).performItemClick(4);
		ShadowAlertDialog.getLatestAlertDialog().getButton(accept ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs what the button click queued on the main thread before settle lets the server
		// request finish.
		shadowOf(Looper.getMainLooper()).idle();
		settle();
		// Either answer removes the offer from the server. Only accepting adds a row to the list:
		// 4 + 1 = 5.
		assertEquals(0, server.data.getJSONObject("coupons").getJSONArray("offers").length());
		assertEquals(accept ? 5 : 4, list(a).getAdapter().getCount());
	}

	@Test
	public void acceptMovesTheOfferIntoMyCoupons() throws Exception {
		answerOffer(true);
		// An accepted offer is appended to the owned coupons, after the three seeded ones.
		assertEquals("店铺赠券", owned().getJSONObject(3).getString("title"));
	}

	@Test
	public void rejectDropsTheOffer() throws Exception {
		answerOffer(false);
		assertEquals(3, owned().length());
	}
}
