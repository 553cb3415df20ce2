/*
 * Tests the cart, order submission, order list and detail, and logistics screens against the test
 * server's carts and orders, logged in as demo. Screens open either from a menu cell or by action
 * type with a parameter string. After each edit, settle(screen) lets that screen's request finish
 * before the test reads server data or screen text. cartItem() reads the first cart's items
 * straight from the server, so a test can check which item a quantity edit actually changed.
 */
package cn.zhui.client3644810;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client3644810.component.MyRange;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends ShopTestBase {

	/**
	 * Each test starts logged in as demo; the order detail refusal depends on orders belonging to
	 * another user.
	 */
	@Before
	public void login() {
		AppConfig.loginToken = this.server.login("demo");
	}

	JSONObject cartItem(int i) throws Exception {
		return this.server.data.getJSONArray("shopCarts").getJSONObject(0).getJSONArray("items").getJSONObject(i);
	}

	@Test
	public void cartOverviewFromTheMenu() throws Exception {
		BaseActivity carts = open(menuCell("购物车"));
		assertTrue(texts(carts), texts(carts).contains("一号店\n 3件 \n¥66.00"));
		ListView list = (ListView) carts.findViewById(R.id.OrderCartList);
		// Clicking list position 1, the second cart, opens that cart's screen with its id as the
		// parameter.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals("&CartID=2", started(carts).actionParam);
	}

	@Test
	public void cartCountAndPromotionLine() throws Exception {
		BaseActivity cart = open(240, "&CartID=1");
		assertTrue(texts(cart), texts(cart).contains("水果套餐\n2件  \n当季鲜果\n¥60.00\n热卖"));
		EditText count = (EditText) cart.findViewById(R.id.cart_count);
		assertEquals("1", count.getText().toString());
		// The count field is touched before its text changes, the way a user would focus it, and
		// only then is the edit sent for the item.
		count.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		count.setText("4");
		settle(cart);
		// Only the second item changes; the first keeps its quantity of 2.
		assertEquals(4, cartItem(1).getInt("quantity"));
		assertEquals(2, cartItem(0).getInt("quantity"));
		assertTrue(texts(cart), texts(cart).contains("合计：¥84.00"));
		click(cart, "请选择优惠");
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		// Picking option 1 in the promotion chooser applies the 5 yuan discount: 84.00 - 5 =
		// 79.00.
		shadowOf(chooser).clickOnItem(1);
		settle(cart);
		assertTrue(texts(cart), texts(cart).contains("5元满减优惠") && texts(cart).contains("合计：¥79.00"));
	}

	@Test
	public void aReusedCountFieldChangesOnlyTheItemItShows() throws Exception {
		// Adds a third item to the first cart so one row view can be rebound from item 1 to item
		// 2.
		this.server.data.getJSONArray("shopCarts").getJSONObject(0).getJSONArray("items").put(new JSONObject().put("id", 4).put("groupId", 1).put("label", "加购面包").put("price", 5).put("quantity", 3));
		BaseActivity cart = open(240, "&CartID=1");
		ListView list = (ListView) cart.findViewById(R.id.OrderCartList);
		android.view.View row = list.getAdapter().getView(1, null, list);
		EditText count = (EditText) row.findViewById(R.id.cart_count);
		count.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// The adapter must hand back the same row view when it is given as convertView.
		assertEquals(row, list.getAdapter().getView(2, row, list));
		// The second touch, after the row was rebound to position 2, is the one that must decide
		// which item the edit reaches. Item 1 stays at 1 and item 2 becomes 5.
		count.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		count.setText("5");
		settle(cart);
		assertEquals(1, cartItem(1).getInt("quantity"));
		assertEquals(5, cartItem(2).getInt("quantity"));
	}

	/**
	 * Opens the quantity dialog from the line showing the current count, sets the range to the new
	 * count and confirms it.
	 */
	void count(BaseActivity submit, int from, int to) throws Exception {
		click(submit, "数量：" + from);
		((MyRange) ShadowDialog.getLatestDialog().findViewById(R.id.OrderSubmitRange)).setValue(to);
		ShadowDialog.getLatestDialog().findViewById(R.id.OrderSubmitRangeOk).performClick();
		settle(submit);
	}

	@Test
	public void submitRepricesAndCreatesTheOrder() throws Exception {
		BaseActivity submit = open(242, "&ProductID=1");
		assertTrue(texts(submit), texts(submit).contains("精选礼盒\n数量：1\n满100减15\n¥98.00"));
		// Raising the count to 2 reprices to 171.00, and going back to 1 restores 98.00, so the
		// price comes from the server each time.
		count(submit, 1, 2);
		assertTrue(texts(submit), texts(submit).contains("数量：2") && texts(submit).contains("¥171.00"));
		count(submit, 2, 1);
		assertTrue(texts(submit), texts(submit).contains("数量：1") && texts(submit).contains("¥98.00"));
		click(submit, "提交订单");
		settle(submit);
		// Submitting appends the order after the seeded one at index 0. The next screen's
		// parameter carries the new order id 2 and the shop's user.
		JSONObject order = this.server.data.getJSONArray("orders").getJSONObject(1);
		assertEquals(1, order.getInt("quantity"));
		assertEquals(98.0, order.getDouble("total"), 0.001);
		assertEquals("&TID=2&TIDs=2&toUID=shop1", started(submit).actionParam);
	}

	@Test
	public void myOrdersOpenTheDetailAndItsActions() throws Exception {
		// Action 246 is the order list for the logged-in user, shown as title, status and total on
		// one line.
		BaseActivity orders = open(246, "");
		assertTrue(texts(orders), texts(orders).contains("精选礼盒  已发货  ¥98.00"));
		click(orders, "精选礼盒");
		BaseActivity detail = open(shadowOf(orders).getNextStartedActivity());
		assertTrue(texts(detail), texts(detail).contains("精选礼盒\n已发货\n¥88.00\n数量：1\n申诉"));
		assertTrue(texts(detail), texts(detail).contains("订单号：1\n状态：已发货\n合计：¥98.00\n买家：demo\n无申诉"));
		// From the detail: logistics opens action 247, re-buying opens the submit screen at
		// quantity 1, and the product title opens the product page.
		click(detail, "查看物流");
		assertEquals(247, started(detail).actionType);
		click(detail, "再次购买");
		assertTrue(texts(open(shadowOf(detail).getNextStartedActivity())).contains("精选礼盒\n数量：1"));
		click(detail, "精选礼盒");
		assertTrue(texts(open(shadowOf(detail).getNextStartedActivity())).contains("精选礼盒  ¥88.00"));
	}

	@Test
	public void detailOfAnotherUsersOrderShowsTheRefusal() throws Exception {
		// Gives the seeded order another owner, so demo's detail request is refused with a message
		// and the product is not shown.
		this.server.data.getJSONArray("orders").getJSONObject(0).put("user", "other");
		BaseActivity detail = open(243, "&OrderID=1");
		assertTrue(alertMessage().contains("订单不存在"));
		assertFalse(texts(detail).contains("精选礼盒"));
	}

	@Test
	public void logisticsShowTheStepsOfThePickedShipment() throws Exception {
		BaseActivity logistic = open(247, "&OrderID=1");
		// Picking the second package must close the chooser dialog and show that package's
		// tracking steps.
		click(logistic, "包裹2");
		settle(logistic);
		assertTrue(texts(logistic), texts(logistic).contains("● 包裹2（中通）\n12-02 08:00 已揽收"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
