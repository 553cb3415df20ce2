package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.main;
import cn.zhui.client3644810.view.WeShopCommentListView;
import cn.zhui.server.AppRunner;
import cn.zhui.server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CommentListTest {

	ShopServer server;

	@Before
	public void start() throws Exception {
		server = AppRunner.startServer();
		AppConfig.loginToken = "";
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Opens the menu entry from main and returns the comment list it shows. */
	static WeShopCommentListView open(ShopServer server, String title) throws Exception {
		return (WeShopCommentListView) screen(server, title).touchLayer.getChildAt(0);
	}

	/** Opens the menu entry from main and returns its screen. */
	static BaseActivity screen(ShopServer server, String title) throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		CommentListTest.settle(server);
		home.menuBar.toggle();
		CommentListTest.settle(server);
		click(home.menuBar, title);
		Intent next = shadowOf(home).getNextStartedActivity();
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
		CommentListTest.settle(server);
		return screen;
	}

	/** Lets the threads that a tap started reach the server, then lets the work finish. */
	static void settle(ShopServer server) throws Exception {
		Thread.sleep(200);
		AppRunner.settle(server);
	}

	/** Clicks the view showing the text (or its first clickable parent). */
	static void click(View root, String text) {
		View v = find(root, text);
		assertNotNull(text, v);
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		v.performClick();
	}

	static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** The row of the comment at the position, as the list shows it. */
	static View row(WeShopCommentListView list, int position) {
		return WeShopCommentListView.getCommentAdapter(list).getView(position, null, WeShopCommentListView.getListView(list));
	}

	/** Scrolls to the end of the 20 rows: the next page loads. */
	static void scrollToEnd(ShopServer server, WeShopCommentListView list) throws Exception {
		WeShopCommentListView.getScrollListener(list).onScroll(WeShopCommentListView.getListView(list), 15, 5, 20);
		CommentListTest.settle(server);
	}

	@Test
	public void showsPagesOfComments() throws Exception {
		WeShopCommentListView list = open(server, "商品评论");
		assertEquals(20, WeShopCommentListView.getCommentItems(list).size());
		String texts = AppRunner.texts(row(list, 0));
		assertTrue(texts, texts.contains("小爱") && texts.contains("宝贝很好，物流也快") && texts.contains("赞 1"));
		scrollToEnd(server, list);
		assertEquals(25, WeShopCommentListView.getCommentItems(list).size());
		assertTrue(WeShopCommentListView.getListView(list).hasMore);
	}

	@Test
	public void reloadAndFilterStartAgainFromPageOne() throws Exception {
		AppConfig.loginToken = server.login("demo");
		BaseActivity screen = screen(server, "商品评论");
		WeShopCommentListView list = (WeShopCommentListView) screen.touchLayer.getChildAt(0);
		scrollToEnd(server, list);
		screen.refresh();
		CommentListTest.settle(server);
		assertSame(list, screen.touchLayer.getChildAt(0));
		assertEquals(20, WeShopCommentListView.getCommentItems(list).size());
		scrollToEnd(server, list);
		assertEquals(25, WeShopCommentListView.getCommentItems(list).size());
		WeShopCommentListView.getFilterButton(list).performClick();
		CommentListTest.settle(server);
		WeShopCommentListView.getFilterButton(list).performClick();
		CommentListTest.settle(server);
		assertEquals(20, WeShopCommentListView.getCommentItems(list).size());
		scrollToEnd(server, list);
		assertEquals(25, WeShopCommentListView.getCommentItems(list).size());
	}

	JSONObject comment(long id) throws Exception {
		for (int i = 0; i < server.data.getJSONArray("comments").length(); i++) {
			if (server.data.getJSONArray("comments").getJSONObject(i).getLong("commentId") == id) {
				return server.data.getJSONArray("comments").getJSONObject(i);
			}
		}
		return null;
	}

	@Test
	public void sendsCommentsAndReplies() throws Exception {
		AppConfig.loginToken = server.login("demo");
		WeShopCommentListView list = open(server, "店铺留言");
		WeShopCommentListView.getInputEditText(list).setText("  ");
		click(list, "发送");
		CommentListTest.settle(server);
		assertEquals(26, server.data.getJSONArray("comments").length());
		row(list, 0).findViewById(R.id.item_content).performClick();
		assertEquals("@小爱:", WeShopCommentListView.getInputEditText(list).getText().toString());
		WeShopCommentListView.getInputEditText(list).append("谢谢");
		click(list, "发送");
		CommentListTest.settle(server);
		JSONObject sent = server.data.getJSONArray("comments").getJSONObject(0);
		assertEquals("@小爱:谢谢", sent.getString("content"));
		assertEquals(40, sent.getLong("replyCommentId"));
		assertEquals(1002, sent.getLong("replyUserId"));
		assertEquals("@小爱:谢谢", WeShopCommentListView.getCommentItems(list).get(0).content);
		assertEquals("", WeShopCommentListView.getInputEditText(list).getText().toString());
	}

	@Test
	public void refusedSendShowsMessage() throws Exception {
		WeShopCommentListView list = open(server, "店铺留言");
		WeShopCommentListView.getInputEditText(list).setText("你好");
		click(list, "发送");
		CommentListTest.settle(server);
		assertEquals(1, WeShopCommentListView.getCommentItems(list).size());
		assertTrue(AppRunner.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先登录"));
	}

	@Test
	public void deletesOwnCommentOnly() throws Exception {
		AppConfig.loginToken = server.login("demo");
		WeShopCommentListView list = open(server, "商品评论");
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.txtReplyBuild).getVisibility());
		comment(2).put("author", "alice");
		row(list, 1).findViewById(R.id.txtReplyBuild).performClick();
		CommentListTest.settle(server);
		assertEquals("只能删除自己的评论", ShadowToast.getTextOfLatestToast());
		comment(2).put("author", "demo");
		row(list, 1).findViewById(R.id.txtReplyBuild).performClick();
		CommentListTest.settle(server);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		assertNull(comment(2));
		assertEquals(19, WeShopCommentListView.getCommentItems(list).size());
	}

	@Test
	public void approvingShowsTheNewCount() throws Exception {
		AppConfig.loginToken = server.login("demo");
		WeShopCommentListView list = open(server, "商品评论");
		View row = row(list, 0);
		row.findViewById(R.id.layoutApprove).performClick();
		CommentListTest.settle(server);
		assertEquals("赞 2", ((TextView) row.findViewById(R.id.txtApproveCount)).getText().toString());
		assertFalse(WeShopCommentListView.getProgressDialog(list).isShowing());
	}

	@Test
	public void filtersOwnComments() throws Exception {
		AppConfig.loginToken = server.login("demo");
		WeShopCommentListView list = open(server, "商品评论");
		WeShopCommentListView.getFilterButton(list).performClick();
		CommentListTest.settle(server);
		assertEquals(1, WeShopCommentListView.getCommentItems(list).size());
		assertEquals(R.drawable.btn_comment_all_btn, shadowOf(WeShopCommentListView.getFilterButton(list).getDrawable()).getCreatedFromResId());
		AppConfig.loginToken = server.login("bob");
		WeShopCommentListView other = open(server, "店铺留言");
		WeShopCommentListView.getFilterButton(other).performClick();
		CommentListTest.settle(server);
		assertEquals(other.getContext().getString(R.string.comments_no), ShadowToast.getTextOfLatestToast());
		assertFalse(WeShopCommentListView.getProgressDialog(other).isShowing());
	}

	@Test
	public void avatarAndThumbnailsOpenTheirScreens() throws Exception {
		WeShopCommentListView list = open(server, "店铺留言");
		row(list, 0).findViewById(R.id.imgvProfile).performClick();
		settle(server);
		ActionItem item = (ActionItem) shadowOf(WeShopCommentListView.getActivity(list)).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(200009, item.actionType);
		assertEquals("&hpUid=1002", item.actionParam);
		WeShopCommentListView goods = open(server, "商品评论");
		((ViewGroup) row(goods, 0).findViewById(R.id.layoutimgv)).getChildAt(1).performClick();
		assertEquals("c1b", shadowOf(WeShopCommentListView.getActivity(goods)).getNextStartedActivity().getStringExtra("SourceID"));
	}

	@Test
	public void childResult222Reloads() throws Exception {
		WeShopCommentListView list = open(server, "店铺留言");
		comment(40).put("content", "已修改");
		list.resultListener.onActivityResult(1, 0, null);
		CommentListTest.settle(server);
		assertEquals("店主人很热情", WeShopCommentListView.getCommentItems(list).get(0).content);
		list.resultListener.onActivityResult(1, 222, null);
		CommentListTest.settle(server);
		assertEquals("已修改", WeShopCommentListView.getCommentItems(list).get(0).content);
	}
}
