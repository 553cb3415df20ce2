/*
 * Covers the product detail, post detail, person page and friend feed screens, opened from the
 * main menu or from hand-built ActionItem intents. Page views are reached through their static
 * getters, and rows through adapters' getView with null parents. Clicks go through the shared
 * click helper by visible text. Server data is edited in place, or the server is stopped and
 * restarted, to produce refusals and failures. AppConfig.loginToken switches login partway through
 * a test.
 */
package unnamed;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.ShopTestBase;
import cn.zhui.client3644810.view.WeShopDetailPageView;
import cn.zhui.client3644810.view.WeiboDetailPageView;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest extends ShopTestBase {

	@Test
	public void productShowsGalleryCommentsAndShopCard() throws Exception {
		BaseActivity a = fromMenu("商品详情", BaseActivity.class);
		WeShopDetailPageView v = (WeShopDetailPageView) a.touchLayer.getChildAt(0);
		assertEquals(2, WeShopDetailPageView.getSpinner(v).getAdapter().getCount());
		View picture = WeShopDetailPageView.getSpinner(v).getAdapter().getView(0, null, null).findViewById(R.id.mProductImage);
		// Image height is screen width times 739/1000 in integer math: 480 wide gives 354720/1000
		// = 354.
		assertEquals(a.screenWidth * 739 / 1000, picture.getLayoutParams().height);
		assertEquals(3, WeShopDetailPageView.getCommentAdapter(v).getCount());
		WeShopDetailPageView.getSpinner(v).setSelection(1);
		// After the gallery moves, a touch on the page must leave touchLayer's private touchable
		// flag false, read by reflection.
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertFalse(org.robolectric.util.ReflectionHelpers.<Boolean>getField(a.touchLayer, "touchable"));
		String card = texts(WeShopDetailPageView.getBannerView(v));
		assertTrue(card, card.contains("小爱茶庄") && card.contains("红茶"));
		// Each shop card link is clicked in turn and checked by the screen or action it starts.
		click(v, "小爱茶庄");
		assertTrue(texts(next(a, BaseActivity.class)).contains("小爱茶庄"));
		click(v, "店主主页");
		settle();
		assertEquals("&hpUid=1002", started(a).actionParam);
		click(v, "店铺资料");
		settle();
		assertEquals(200009, started(a).actionType);
		click(v, "店铺网址");
		assertEquals(9, started(a).actionId);
		click(v, "茶具");
		assertTrue(texts(next(a, BaseActivity.class)).contains("茶具  ¥120.00"));
		click(v, "店铺相册");
		BaseActivity album = next(a, BaseActivity.class);
		android.widget.GridView grid = album.findViewById(R.id.album_grid);
		assertEquals("/image/shop3a.png", grid.getAdapter().getItem(0));
	}

	@Test
	public void buyingOpensTheSkuPanelThenNeedsALogin() throws Exception {
		BaseActivity a = fromMenu("商品详情", BaseActivity.class);
		WeShopDetailPageView v = (WeShopDetailPageView) a.touchLayer.getChildAt(0);
		// The first buy click only opens the SKU panel. The second needs a login and starts
		// nothing without one. With login and a quantity of 2, it opens the order screen with the
		// line and total.
		click(v, "立即购买");
		assertFalse(WeShopDetailPageView.isSkuPanelHidden(v));
		click(v, "立即购买");
		assertEquals(a.getString(R.string.weshop_dialog_message_login), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		AppConfig.loginToken = server.login("demo");
		WeShopDetailPageView.getCountPicker(v).setValue(2);
		click(v, "立即购买");
		BaseActivity submit = next(a, BaseActivity.class);
		String shown = texts(submit.touchLayer);
		assertTrue(shown, shown.contains("手工绿茶 250克\n数量：2") && shown.contains("¥146.00"));
		click(submit.touchLayer, submit.getString(R.string.OrderSubmitButton));
		settle();
		// The submitted order is expected at index 1 of the server's orders array.
		org.json.JSONObject order = server.data.getJSONArray("orders").getJSONObject(1);
		assertEquals("手工绿茶 250克 2", order.getString("title") + " " + order.getInt("quantity"));
	}

	@Test
	public void productCommentsReplyDeleteAndEmptyState() throws Exception {
		AppConfig.loginToken = server.login("demo");
		BaseActivity a = fromMenu("商品详情", BaseActivity.class);
		WeShopDetailPageView v = (WeShopDetailPageView) a.touchLayer.getChildAt(0);
		ShopDetailCommentAdapter adapter = WeShopDetailPageView.getCommentAdapter(v);
		// The star on a comment row starts a reply prefilled with @author:.
		adapter.getView(0, null, null).findViewById(R.id.imgvStar).performClick();
		assertEquals("@小爱:", WeShopDetailPageView.getCommentEditText(v).getText().toString());
		WeShopDetailPageView.getCommentEditText(v).append("好的");
		click(v, "发送");
		settle();
		assertEquals(1002, server.data.getJSONArray("comments").getJSONObject(0).getLong("replyUserId"));
		assertEquals("@小爱:好的", ((CommentItem) adapter.getItem(0)).content);
		assertEquals(3, adapter.getCount());
		// Deleting the new reply brings the count to 2, and the server's first comment is the
		// original one again.
		adapter.getView(0, null, null).findViewById(R.id.txtReplyBuild).performClick();
		settle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2, adapter.getCount());
		assertEquals("宝贝很好，物流也快", server.data.getJSONArray("comments").getJSONObject(0).getString("content"));
		click(v, "红茶");
		BaseActivity tea = next(a, BaseActivity.class);
		WeShopDetailPageView t = (WeShopDetailPageView) tea.touchLayer.getChildAt(0);
		// This product has no comments, so the empty layout shows until the first send hides it.
		assertEquals(View.VISIBLE, WeShopDetailPageView.getEmptyLayout(t).getVisibility());
		assertEquals(tea.getString(R.string.weshop_nocomment), WeShopDetailPageView.getEmptyTextView(t).getText().toString());
		WeShopDetailPageView.getCommentEditText(t).setText("第一条");
		click(t, "发送");
		settle();
		assertEquals(View.GONE, WeShopDetailPageView.getEmptyLayout(t).getVisibility());
		assertEquals(1, WeShopDetailPageView.getCommentAdapter(t).getCount());
	}

	@Test
	public void postShowsTabsLoadsMoreAndShares() throws Exception {
		BaseActivity a = fromMenu("微博详情", BaseActivity.class);
		WeiboDetailPageView v = (WeiboDetailPageView) a.touchLayer.getChildAt(0);
		assertEquals("小爱", WeiboDetailPageView.getTitleView(v).getText().toString());
		assertEquals("今天的新茶到了，欢迎品尝。", WeiboDetailPageView.getSegmentView(v).getText().toString());
		// The tab label shows the total of 7 while the list first holds 1 item. The tab loads 6,
		// and clicking row 5 brings the list to 7.
		assertEquals("评论:7", WeiboDetailPageView.getTabOneView(v).getText().toString());
		assertEquals(1, WeiboDetailPageView.getListView(v).getAdapter().getCount());
		WeiboDetailPageView.getTabOneView(v).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		CommentAdapter comments = WeiboDetailPageView.getTabOneAdapter(v);
		assertSame(comments, WeiboDetailPageView.getListView(v).getAdapter());
		assertEquals(6, comments.getCount());
		comments.getView(5, null, null).performClick();
		settle();
		assertEquals(7, WeiboDetailPageView.getListView(v).getAdapter().getCount());
		WeiboDetailPageView.getShareView(v).performClick();
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals("分享小爱的微博", share.getStringExtra("Title"));
		assertEquals("今天的新茶到了，欢迎品尝。", share.getStringExtra("Description"));
		WeiboDetailPageView.getSourceImageView(v).performClick();
		assertEquals("/image/post50.png", shadowOf(a).getNextStartedActivity().getStringExtra("SourceID"));
	}

	@Test
	public void emptyTabShowsItsEmptyState() throws Exception {
		ActionItem item = new ActionItem();
		// Post 51 is a retweet whose comment tab is empty, so the list gets no adapter and shows
		// its empty view.
		item.actionType = 224;
		item.actionId = 51;
		BaseActivity a = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
		settle();
		WeiboDetailPageView v = (WeiboDetailPageView) a.touchLayer.getChildAt(0);
		assertEquals("原微博", WeiboDetailPageView.getRetweetSegmentsView(v).getText().toString());
		WeiboDetailPageView.getTabOneView(v).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(WeiboDetailPageView.getListView(v).getAdapter());
		assertEquals(View.VISIBLE, WeiboDetailPageView.getListView(v).getEmptyView().getVisibility());
	}

	@Test
	public void personPageShowsRefusalsAndRetriesAfterAnError() throws Exception {
		BaseActivity a = fromMenu("个人主页", BaseActivity.class);
		assertEquals("小爱的主页", ((TextView) a.findViewById(R.id.title)).getText().toString());
		assertTrue(texts(a.touchLayer).contains("小爱茶庄店主"));
		ActionItem item = new ActionItem();
		item.actionType = 225;
		// Person 61 is refused without login. The server is then stopped so the next open fails,
		// and the failure dialog's positive button retries once the server is back and the user is
		// logged in.
		item.zid = 61;
		Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup();
		settle();
		assertTrue(dialogText().contains("请先登录后查看"));
		server.stop();
		BaseActivity failed = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
		// The sleep lets the request run while the server is down.
		Thread.sleep(500);
		startServer();
		settle();
		assertTrue(dialogText().contains(failed.getString(R.string.msg_alert_dialog)));
		AppConfig.loginToken = server.login("demo");
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(texts(failed.touchLayer).contains("只对登录用户可见的资料"));
	}

	@Test
	public void personPageRefreshLoadsItAgain() throws Exception {
		BaseActivity a = fromMenu("个人主页", BaseActivity.class);
		// Adds a line to person 60's data so the refresh can be seen to fetch again.
		server.data.getJSONObject("persons").getJSONObject("60").getJSONArray("lines").put("粉丝 301");
		a.refresh();
		settle();
		assertTrue(texts(a.touchLayer).contains("粉丝 301"));
	}

	@Test
	public void friendFeedNeedsALoginAndShowsBothRowKinds() throws Exception {
		// Opening the feed without login is refused. Logged in, it shows a pictures row with its
		// holder as tag and a text row carrying the source label.
		fromMenu("好友动态", BaseActivity.class);
		assertTrue(dialogText().contains("请先登录"));
		AppConfig.loginToken = server.login("demo");
		BaseActivity a = fromMenu("好友动态", BaseActivity.class);
		android.widget.ListView feed = (android.widget.ListView) a.touchLayer.getChildAt(0);
		assertEquals(2, feed.getAdapter().getCount());
		assertTrue(feed.getAdapter().getView(0, null, feed).getTag() instanceof FriendDynamicPicturesHolder);
		View b = feed.getAdapter().getView(1, null, feed);
		assertTrue(texts(b).contains("来自手机客户端"));
	}
}
