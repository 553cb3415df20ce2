/*
 * Exercises main's shell: the menu grid built from the server's menu, opening and closing it, what
 * each kind of cell does, a failed menu load, and the tab bar, index bar, touch layer and back
 * key. Every test starts from the main activity built and settled in openMain, so the menu has
 * already been fetched. Robolectric lays nothing out on its own, so the grid is measured and laid
 * out by hand at 480 by 800 each time it is read. Without that, an unlaid GridView has no child
 * views to search.
 */
package cn.zhui.client3644810;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client3644810.view.BaseMenuBar;
import cn.zhui.server.ShopServer;
import unnamed.ActionItem;
import unnamed.ActionType;

@RunWith(RobolectricTestRunner.class)
public class ShellTest extends ShopTestBase {

	main activity;

	@Before
	public void openMain() throws Exception {
		activity = Robolectric.buildActivity(main.class).setup().get();
		settle();
	}

	GridView grid() {
		GridView grid = activity.menuBar.getGrid();
		// Lays out again on every call, so the cells reflect the adapter's latest data, for
		// example after a refresh renames an item.
		grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		grid.layout(0, 0, 480, 800);
		return grid;
	}

	/**
	 * Returns the first laid-out cell whose texts contain the title, and fails the test when none
	 * does.
	 */
	View cell(String title) {
		for (int i = 0; i < grid().getChildCount(); i++) {
			if (texts(grid().getChildAt(i)).contains(title)) {
				return grid().getChildAt(i);
			}
		}
		throw new AssertionError("no cell " + title);
	}

	void toggleMenu() {
		activity.findViewById(R.id.menu_button).performClick();
		// Idles the main looper by a second of clock time so the show or hide animation of the
		// menu runs to its end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void startShowsTheServerMenuWithItsIcons() throws Exception {
		assertEquals(server.data.getJSONArray("menu").length(), grid().getAdapter().getCount());
		assertTrue(texts(grid()).contains("状态服务"));
		View status = cell("状态服务").findViewById(R.id.grid_item_icon);
		assertEquals(R.drawable.placeholder_ic_user_dark, shadowOf(status.getBackground()).getCreatedFromResId());
		for (int i = 0; i < grid().getAdapter().getCount(); i++) {
			ActionItem item = (ActionItem) grid().getAdapter().getItem(i);
			if (item.title.equals("精选")) {
				assertEquals("/image/menu_64x64.png", item.imageUrl);
			}
		}
	}

	@Test
	public void menuButtonOpensAndClosesTheMenu() {
		toggleMenu();
		assertTrue(BaseMenuBar.isMenuShown(activity.menuBar));
		assertEquals(View.VISIBLE, activity.menuBar.getVisibility());
		toggleMenu();
		assertFalse(BaseMenuBar.isMenuShown(activity.menuBar));
		assertEquals(View.GONE, activity.menuBar.getVisibility());
		// While the bar is flagged as animating, toggle leaves it alone and starts no new
		// animation.
		BaseMenuBar.setAnimating(activity.menuBar, true);
		activity.menuBar.toggle();
		assertNull(activity.menuBar.getAnimation());
	}

	@Test
	public void menuCellsDoWhatTheirTypesSay() throws Exception {
		toggleMenu();
		cell("首页").performClick();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// The home cell brings back main by clearing the activities above it rather than stacking
		// a new copy.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// Renames an item on the server and then taps the refresh cell. The new title in the grid
		// shows that the menu is fetched again, not kept from the first load.
		for (int i = 0; i < server.data.getJSONArray("menu").length(); i++) {
			if (server.data.getJSONArray("menu").getJSONObject(i).getString("title").equals("状态服务")) {
				server.data.getJSONArray("menu").getJSONObject(i).put("title", "新的服务");
			}
		}
		cell("刷新").performClick();
		settle();
		assertTrue(texts(grid()).contains("新的服务"));

		cell("意见反馈").performClick();
		assertEquals(ActionType.ACTIONGROUP, started(activity).actionType);

		cell("新的服务").performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());
		// An item from the server opens BaseActivity with NO_HISTORY, so that screen leaves no
		// entry on the back stack.
		assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);

		cell("关闭").performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aMenuCellWithoutATitleShowsNoText() {
		ActionItem item = new ActionItem();
		item.title = null;
		// Builds the adapter directly around one item whose title is null. Its view must come out
		// with empty text rather than failing.
		View cell = new unnamed.MenuItemAdapter(activity.menuBar, activity, new java.util.ArrayList<ActionItem>(java.util.Arrays.asList(item)), "").getView(0, null, grid());
		assertEquals("", texts(cell));
	}

	@Test
	public void aFailedMenuOffersItsActionsAndARetry() throws Exception {
		// Replaces the menu route with a failure whose StatusInfo carries the menu items as
		// actions.
		server.route("/app/Menu", r -> ShopServer.fail("维护中").put("StatusInfo", ShopServer.fail("维护中").getJSONObject("StatusInfo")
				.put("actions", server.data.getJSONArray("menu"))));
		activity.refresh();
		settle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView items = dialog.getListView();
		int actions = server.data.getJSONArray("menu").length();
		// The failure dialog lists those actions followed by two extra rows, the first of which is
		// the retry. With 4 actions, for example, retry is row 4 of 6. Retrying against the
		// stopped server shows the unreachable title.
		assertEquals(actions + 2, items.getAdapter().getCount());
		assertEquals("重试", items.getAdapter().getItem(actions));
		server.stop();
		shadowOf(items).performItemClick(actions);
		settle();
		assertEquals(activity.getString(R.string.error_server_unreachable), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void shellTabsTouchLayerAndBack() throws Exception {
		activity.tabBar.getChildAt(1).performClick();
		// Tab clicks load in the background while loading is set, so the test waits for it to
		// clear before reading currentTab and the scroll position.
		until(() -> !activity.loading);
		assertEquals(1, activity.currentTab);
		// Tab 1 sits one screenWidth to the right, and the index bar's first entry scrolls the
		// pager back to 0.
		assertEquals(activity.screenWidth, activity.pager.getScrollX());
		activity.indexBar.getChildAt(0).performClick();
		until(() -> !activity.loading);
		assertEquals(0, activity.pager.getScrollX());
		assertTrue(texts(activity.pages).contains("推荐"));

		toggleMenu();
		// A touch on the touch layer while the menu is open closes the menu.
		activity.touchLayer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(BaseMenuBar.isMenuShown(activity.menuBar));

		// Closing main takes two quick presses. The first press only warns. After three seconds
		// the window has passed, so the next press warns again, and the press right after it
		// finishes the activity.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
