/*
 * Exercises WeShopCommentListView opened from a main-menu cell, against the test server's comments
 * array, which tests read and edit directly through comment(id). A list first holds 20 rows, and
 * scrollToEnd fakes the scroll listener reaching the end so the next load brings it to 25. Rows
 * are built on demand through the adapter's getView instead of being taken from the ListView, so
 * clicks reach a row's listeners even for positions off screen. Login is set through
 * AppConfig.loginToken before the screen opens; without it, sends and filters are refused.
 */
package unnamed;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.ShopTestBase;
import cn.zhui.client3644810.view.WeShopCommentListView;

@RunWith(RobolectricTestRunner.class)
public class CommentListTest extends ShopTestBase {

	/** Opens the menu cell from main and returns the comment list it shows. */
	WeShopCommentListView open(String title) throws Exception {
		// The cast assumes the comment list is the first child of touchLayer.
		return (WeShopCommentListView) fromMenu(title, BaseActivity.class).touchLayer.getChildAt(0);
	}

	/** The row of the comment at the position, as the list shows it. */
	static View row(WeShopCommentListView list, int position) {
		// A null convertView makes the adapter build a fresh row for the position, whether or not
		// the ListView currently shows it.
		return WeShopCommentListView.getCommentAdapter(list).getView(position, null, WeShopCommentListView.getListView(list));
	}

	/** Scrolls to the end of the 20 rows: the next page loads. */
	void scrollToEnd(WeShopCommentListView list) throws Exception {
		// First visible 15 plus 5 visible equals the total of 20, the end-of-list case the
		// listener answers by loading more.
		WeShopCommentListView.getScrollListener(list).onScroll(WeShopCommentListView.getListView(list), 15, 5, 20);
		settle();
	}

	@Test
	public void showsPagesOfComments() throws Exception {
		WeShopCommentListView list = open("商品评论");
		assertEquals(20, WeShopCommentListView.getCommentItems(list).size());
		String texts = texts(row(list, 0));
		// The failure message is the row's whole text, so a missing author, content or approval
		// count shows what was rendered.
		assertTrue(texts, texts.contains("小爱") && texts.contains("宝贝很好，物流也快") && texts.contains("赞 1"));
		scrollToEnd(list);
		assertEquals(25, WeShopCommentListView.getCommentItems(list).size());
		// After 25 rows the list still reports more to load.
		assertTrue(WeShopCommentListView.getListView(list).hasMore);
	}

	@Test
	public void reloadAndFilterStartAgainFromPageOne() throws Exception {
		AppConfig.loginToken = server.login("demo");
		BaseActivity screen = fromMenu("商品评论", BaseActivity.class);
		WeShopCommentListView list = (WeShopCommentListView) screen.touchLayer.getChildAt(0);
		scrollToEnd(list);
		// Refresh keeps the same view instance but starts again from page one: 20 rows, then 25
		// after a scroll.
		screen.refresh();
		settle();
		assertSame(list, screen.touchLayer.getChildAt(0));
		assertEquals(20, WeShopCommentListView.getCommentItems(list).size());
		scrollToEnd(list);
		assertEquals(25, WeShopCommentListView.getCommentItems(list).size());
		// Two filter clicks switch to own comments and back to all, ending again on page one with
		// 20 rows.
		WeShopCommentListView.getFilterButton(list).performClick();
		settle();
		WeShopCommentListView.getFilterButton(list).performClick();
		settle();
		assertEquals(20, WeShopCommentListView.getCommentItems(list).size());
		scrollToEnd(list);
		assertEquals(25, WeShopCommentListView.getCommentItems(list).size());
	}

	/**
	 * Linear search by commentId in the live server data. Null when absent, which tests use to
	 * confirm a delete reached the server.
	 */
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
		WeShopCommentListView list = open("店铺留言");
		WeShopCommentListView.getInputEditText(list).setText("  ");
		click(list, "发送");
		settle();
		assertEquals(26, server.data.getJSONArray("comments").length());
		// Tapping a row's content prefills @author: as a reply. The send then records the replied
		// comment and user ids (40 and 1002) and puts the new comment at index 0, both on the
		// server and in the list, and clears the input.
		row(list, 0).findViewById(R.id.item_content).performClick();
		assertEquals("@小爱:", WeShopCommentListView.getInputEditText(list).getText().toString());
		WeShopCommentListView.getInputEditText(list).append("谢谢");
		click(list, "发送");
		settle();
		JSONObject sent = server.data.getJSONArray("comments").getJSONObject(0);
		assertEquals("@小爱:谢谢", sent.getString("content"));
		assertEquals(40, sent.getLong("replyCommentId"));
		assertEquals(1002, sent.getLong("replyUserId"));
		assertEquals("@小爱:谢谢", WeShopCommentListView.getCommentItems(list).get(0).content);
		assertEquals("", WeShopCommentListView.getInputEditText(list).getText().toString());
	}

	@Test
	public void refusedSendShowsMessage() throws Exception {
		WeShopCommentListView list = open("店铺留言");
		WeShopCommentListView.getInputEditText(list).setText("你好");
		click(list, "发送");
		settle();
		// Without login the send is refused: the list keeps its single row and the server's
		// message appears in a dialog.
		assertEquals(1, WeShopCommentListView.getCommentItems(list).size());
		assertTrue(dialogText().contains("请先登录"));
	}

	@Test
	public void deletesOwnCommentOnly() throws Exception {
		AppConfig.loginToken = server.login("demo");
		WeShopCommentListView list = open("商品评论");
		// Row 0's delete control is hidden. Row 1 is comment 2, whose author is switched to get
		// first the refusal toast and then a real delete.
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.txtReplyBuild).getVisibility());
		comment(2).put("author", "alice");
		row(list, 1).findViewById(R.id.txtReplyBuild).performClick();
		settle();
		assertEquals("只能删除自己的评论", ShadowToast.getTextOfLatestToast());
		comment(2).put("author", "demo");
		row(list, 1).findViewById(R.id.txtReplyBuild).performClick();
		settle();
		// The extra second of main-looper time must pass before the delete shows on the server and
		// in the list.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		assertNull(comment(2));
		assertEquals(19, WeShopCommentListView.getCommentItems(list).size());
	}

	@Test
	public void approvingShowsTheNewCount() throws Exception {
		AppConfig.loginToken = server.login("demo");
		WeShopCommentListView list = open("商品评论");
		View row = row(list, 0);
		row.findViewById(R.id.layoutApprove).performClick();
		settle();
		// The approval count goes from 1 to 2 on the same row view, and the progress dialog is
		// closed again.
		assertEquals("赞 2", ((TextView) row.findViewById(R.id.txtApproveCount)).getText().toString());
		assertFalse(WeShopCommentListView.getProgressDialog(list).isShowing());
	}

	@Test
	public void filtersOwnComments() throws Exception {
		AppConfig.loginToken = server.login("demo");
		WeShopCommentListView list = open("商品评论");
		// Filtering to own comments leaves one row and switches the button to the show-all
		// drawable.
		WeShopCommentListView.getFilterButton(list).performClick();
		settle();
		assertEquals(1, WeShopCommentListView.getCommentItems(list).size());
		assertEquals(R.drawable.btn_comment_all_btn, shadowOf(WeShopCommentListView.getFilterButton(list).getDrawable()).getCreatedFromResId());
		// bob has no comments on this list, so the filter shows comments_no and no progress
		// dialog. Once comment 40 is his, the filter succeeds.
		AppConfig.loginToken = server.login("bob");
		WeShopCommentListView other = open("店铺留言");
		WeShopCommentListView.getFilterButton(other).performClick();
		settle();
		assertEquals(other.getContext().getString(R.string.comments_no), ShadowToast.getTextOfLatestToast());
		assertFalse(WeShopCommentListView.getProgressDialog(other).isShowing());
		comment(40).put("author", "bob");
		WeShopCommentListView.getFilterButton(other).performClick();
		settle();
		assertEquals(R.drawable.btn_comment_all_btn, shadowOf(WeShopCommentListView.getFilterButton(other).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void avatarAndThumbnailsOpenTheirScreens() throws Exception {
		WeShopCommentListView list = open("店铺留言");
		// The avatar starts the author's person action, carrying the author's uid as hpUid.
		row(list, 0).findViewById(R.id.imgvProfile).performClick();
		settle();
		ActionItem item = started(WeShopCommentListView.getActivity(list));
		assertEquals(200009, item.actionType);
		assertEquals("&hpUid=1002", item.actionParam);
		WeShopCommentListView goods = open("商品评论");
		((ViewGroup) row(goods, 0).findViewById(R.id.layoutimgv)).getChildAt(1).performClick();
		assertEquals("c1b", shadowOf(WeShopCommentListView.getActivity(goods)).getNextStartedActivity().getStringExtra("SourceID"));
	}

	@Test
	public void childResult222Reloads() throws Exception {
		WeShopCommentListView list = open("店铺留言");
		comment(40).put("content", "已修改");
		// Result code 0 leaves the list as it was although the server changed; only 222 reloads
		// it.
		list.resultListener.onActivityResult(1, 0, null);
		settle();
		assertEquals("店主人很热情", WeShopCommentListView.getCommentItems(list).get(0).content);
		list.resultListener.onActivityResult(1, 222, null);
		settle();
		assertEquals("已修改", WeShopCommentListView.getCommentItems(list).get(0).content);
	}

	@Test
	public void approvingOfflineSaysSo() throws Exception {
		WeShopCommentListView list = open("商品评论");
		// The toast is checked without settle, so the offline refusal happens on the click itself,
		// with no progress dialog left open.
		shadowOf((android.net.ConnectivityManager) list.getContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		row(list, 0).findViewById(R.id.layoutApprove).performClick();
		assertEquals(list.getContext().getString(R.string.ToastNetError), ShadowToast.getTextOfLatestToast());
		assertFalse(WeShopCommentListView.getProgressDialog(list).isShowing());
	}

	@Test
	public void deletesOwnCommentScrolledOutOfView() throws Exception {
		AppConfig.loginToken = server.login("demo");
		comment(20).put("author", "demo");
		WeShopCommentListView list = open("商品评论");
		// Row 19 has no child view in the ListView, so the delete must work from a row that is not
		// on screen.
		assertNull(WeShopCommentListView.getListView(list).getChildAt(19 - WeShopCommentListView.getListView(list).getFirstVisiblePosition()));
		row(list, 19).findViewById(R.id.txtReplyBuild).performClick();
		settle();
		assertNull(comment(20));
		assertEquals(19, WeShopCommentListView.getCommentItems(list).size());
	}

	@Test
	public void aRefusedFilterKeepsTheFilterItWasOn() throws Exception {
		WeShopCommentListView list = open("商品评论");
		WeShopCommentListView.getFilterButton(list).performClick();
		settle();
		// A refused filter keeps all 20 rows, and after login the same button goes straight to the
		// own-comments filter.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("请先登录"));
		assertEquals(20, WeShopCommentListView.getCommentItems(list).size());
		AppConfig.loginToken = server.login("demo");
		WeShopCommentListView.getFilterButton(list).performClick();
		settle();
		assertEquals(1, WeShopCommentListView.getCommentItems(list).size());
	}

	@Test
	public void reloadAndFilterChangeTheRowsOnTheScreensThread() throws Exception {
		AppConfig.loginToken = server.login("demo");
		BaseActivity screen = fromMenu("商品评论", BaseActivity.class);
		WeShopCommentListView list = (WeShopCommentListView) screen.touchLayer.getChildAt(0);
		// The main looper is idled once, then the test waits on the server without running posted
		// work. Rows must still be 20 here and change only at settle, so results are applied on
		// the main thread.
		screen.refresh();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		untilServerQuiet();
		assertEquals(20, WeShopCommentListView.getCommentItems(list).size());
		settle();
		WeShopCommentListView.getFilterButton(list).performClick();
		untilServerQuiet();
		assertEquals(20, WeShopCommentListView.getCommentItems(list).size());
		settle();
		assertEquals(1, WeShopCommentListView.getCommentItems(list).size());
	}

	/** Waits for the request just started to end, without running the screen's thread. */
	void untilServerQuiet() throws Exception {
		// Sleeps at least 500 ms, then continues in 50 ms steps until server.isIdle(150) is true.
		// The main looper is never run here, so results posted to it stay pending.
		long start = System.currentTimeMillis();
		do {
			Thread.sleep(50);
		}
		while (System.currentTimeMillis() - start < 500 || !server.isIdle(150));
	}
}
