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
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Opens the menu entry from main and returns the comment list it shows. */
	static WeShopCommentListView open(ShopServer server, String title) throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		AppRunner.settle(server);
		home.menuBar.toggle();
		AppRunner.settle(server);
		click(home.menuBar, title);
		Intent next = shadowOf(home).getNextStartedActivity();
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
		AppRunner.settle(server);
		return (WeShopCommentListView) screen.touchLayer.getChildAt(0);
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

	@Test
	public void showsPagesOfComments() throws Exception {
		WeShopCommentListView list = open(server, "商品评论");
		assertEquals(20, WeShopCommentListView.getCommentItems(list).size());
		String texts = AppRunner.texts(row(list, 0));
		assertTrue(texts, texts.contains("小爱") && texts.contains("宝贝很好，物流也快") && texts.contains("赞 1"));
		WeShopCommentListView.getScrollListener(list).onScroll(WeShopCommentListView.getListView(list), 15, 5, 20);
		AppRunner.settle(server);
		assertEquals(25, WeShopCommentListView.getCommentItems(list).size());
		assertTrue(WeShopCommentListView.getListView(list).hasMore);
	}
}
