/*
 * Exercises the home screen's module page and the list screens reached from its rows, all against
 * the test server's data. openHome builds the main activity before each test; openRow finds a home
 * row by its text, taps it and takes over the started activity. Loading may run on tasks that
 * start late, so a short sleep sits between two settle() calls wherever a tap or a launch begins
 * work. Paging is driven by calling the list views' scroll callbacks with explicit positions, and
 * reloads by refresh or retry hooks; the tests then count adapter rows. The last test feeds a
 * module-row adapter hand-made items to check recycled rows.
 */
package cn.zhui.client3644810;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import cn.zhui.client3644810.component.ModulePageLayout;
import cn.zhui.client3644810.view.CListFullView;
import cn.zhui.client3644810.view.CListGridImgTxtView;
import cn.zhui.client3644810.view.CListView;
import cn.zhui.client3644810.view.MListView;
import cn.zhui.client3644810.view.ModulePageView;
import unnamed.FlipContainer;
import unnamed.PageFlipTask;
import unnamed.PageResult;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends ShopTestBase {

	/**
	 * The main activity from openHome, reused by openRow and by tests that inspect the home page
	 * directly.
	 */
	main home;

	@Before
	public void openHome() throws Exception {
		// Launches main through its full lifecycle. The sleep between the two settle() calls lets
		// work that starts only after the first settle still finish before any test runs.
		home = Robolectric.buildActivity(main.class).setup().get();
		settle();
		Thread.sleep(300);
		settle();
	}

	/** Taps the home row of that title and opens the screen that it starts. */
	BaseActivity openRow(String title) throws Exception {
		// Rows are matched by the text they contain, not by position. A missing title fails the
		// test with that title as the message.
		ViewGroup rows = (ViewGroup) home.findViewById(R.id.module_rows);
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (texts(rows.getChildAt(i)).contains(title)) {
				tap(rows.getChildAt(i));
				// next() takes the activity the tap started, as a BaseActivity, so callers can
				// look up that screen's views.
				return next(home, BaseActivity.class);
			}
		}
		throw new AssertionError(title);
	}

	/** Taps the view and lets the work that it starts (an AsyncTask may start late) finish. */
	void tap(View view) throws Exception {
		view.performClick();
		Thread.sleep(300);
		settle();
	}

	@Test
	public void homeShowsTheNativeModuleWithItsRows() throws Exception {
		View page = home.touchLayer.findViewById(R.id.module_page);
		String texts = texts(page);
		for (String text : new String[] { "本周推荐", "新品上市", "店铺动态", "今日全场包邮", "@掌柜:", "转发：3", "评论：5", "满减活动", "截止本周日", "会员专区" }) {
			assertTrue(text + " in " + texts, texts.contains(text));
		}
		ViewGroup rows = (ViewGroup) page.findViewById(R.id.module_rows);
		// Rows alternate background colours starting with the even colour at index 0, so the first
		// two rows cover both cases.
		int even = home.getResources().getColor(R.color.module_row_even), odd = home.getResources().getColor(R.color.module_row_odd);
		assertEquals(even, ((android.graphics.drawable.ColorDrawable) rows.getChildAt(0).getBackground()).getColor());
		assertEquals(odd, ((android.graphics.drawable.ColorDrawable) rows.getChildAt(1).getBackground()).getColor());
		// The home module must have been fetched only once during setup.
		assertEquals(1, server.data.getJSONObject("modules").getJSONObject("home").getInt("loads"));
		rows.getChildAt(1).findViewById(R.id.module_rich_author_avatar).performClick();
		// The avatar opens an image preview screen, with the avatar's source passed as the
		// SourceID extra.
		Intent preview = shadowOf(home).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals("avatar.png", preview.getStringExtra("SourceID"));
	}

	@Test
	public void slideshowFlipsOnItsTimerAndHoldsWhileTouched() throws Exception {
		// getRenderer exposes the layout that draws the native module, which holds the slide
		// container.
		ModulePageLayout layout = ModulePageView.getRenderer((ModulePageView) home.touchLayer.findViewById(R.id.module_page));
		FlipContainer slides = (FlipContainer) layout.findViewById(R.id.module_slides);
		// Running the flip task by hand stands in for its timer tick and moves the slides to the
		// next page.
		new PageFlipTask(layout).run();
		settle();
		assertEquals("限时特惠\n", texts(slides));
		// isFlipping reports true while a finger is down on the slides and false again after the
		// finger is lifted.
		slides.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(ModulePageLayout.isFlipping(layout));
		slides.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertFalse(ModulePageLayout.isFlipping(layout));
	}

	@Test
	public void aSlideWithSeveralActionsOpensTheSelectedOneWithItsEntry() throws Exception {
		ModulePageLayout layout = ModulePageView.getRenderer((ModulePageView) home.touchLayer.findViewById(R.id.module_page));
		new PageFlipTask(layout).run();
		settle();
		// Taps the first child of the page shown after the flip. In the shown data, that slide's
		// action ends in a login-required dialog with one close item.
		tap(((FlipContainer) layout.findViewById(R.id.module_slides)).flipper.leftPage.getChildAt(0));
		assertEquals("请先登录\n关闭\n", dialogText());
	}

	@Test
	public void aRowOpensItsModulePageWhoseHtmlLoadsInTheWebView() throws Exception {
		ViewGroup rows = (ViewGroup) home.findViewById(R.id.module_rows);
		tap(rows.getChildAt(0));
		// peek leaves the intent queued so next() can still consume it. The intent carries the
		// page result whose module id names the module to load.
		Intent next = shadowOf(home).peekNextStartedActivity();
		assertEquals("notice", ((PageResult) next.getSerializableExtra("ModulePage")).moduleId);
		BaseActivity screen = next(home, BaseActivity.class);
		ModulePageView page = (ModulePageView) screen.touchLayer.findViewById(R.id.module_page);
		assertTrue(shadowOf(ModulePageView.getWebView(page)).getLastLoadDataWithBaseURL().data.contains("全场包邮"));
		assertEquals(View.VISIBLE, ModulePageView.getWebView(page).getVisibility());
		android.webkit.WebView web = ModulePageView.getWebView(page);
		// Signalling the page finished must clear the loading state.
		shadowOf(web).getWebViewClient().onPageFinished(web, "");
		assertFalse(ModulePageView.isLoading(page));
		// A tel: link is claimed by the view, so the WebView does not load it; it becomes a dial
		// intent carrying the same URI.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567"));
		assertEquals("tel:4001234567", shadowOf(screen).getNextStartedActivity().getDataString());
		// Any download from the page first asks for confirmation.
		shadowOf(web).getDownloadListener().onDownloadStart("http://x/a.apk", "", "", "", 1);
		assertEquals("确定要下载这个文件吗？", alertMessage());
	}

	@Test
	public void carouselListShowsProductsPagesOnSelectionAndReloadsByTab() throws Exception {
		BaseActivity screen = openRow("精选商品");
		Gallery gallery = (Gallery) screen.findViewById(R.id.clist_gallery);
		assertEquals(3, gallery.getAdapter().getCount());
		View first = gallery.getAdapter().getView(0, null, gallery);
		assertEquals("纯棉T恤\n￥59.00\n￥79\n", texts(first));
		// Checks the market price on a product row is drawn struck through.
		assertTrue((((TextView) first.findViewById(R.id.salemarket_price)).getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("春季新品\n新款上市\n", texts(gallery.getAdapter().getView(1, null, gallery)));
		// Selecting index 2, the last of the 3 loaded items, pages in the next 3, giving 6.
		// Choosing another tab then reloads from that tab's first page.
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 2, 2);
		settle();
		assertEquals(6, gallery.getAdapter().getCount());
		ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.clist_tabs);
		tabs.getChildAt(2).findViewById(R.id.label).performClick();
		settle();
		assertEquals(3, gallery.getAdapter().getCount());
		assertEquals("跑步鞋\n￥299.00\n", texts(gallery.getAdapter().getView(0, null, gallery)));
	}

	@Test
	public void aCardDrillsDownToItsList() throws Exception {
		BaseActivity screen = openRow("品牌馆");
		Gallery gallery = (Gallery) screen.findViewById(R.id.clist_gallery);
		assertEquals(2, gallery.getAdapter().getCount());
		// Tapping a card replaces the gallery's contents with the list the card points to. The
		// title changes to that list's name.
		tapRow(gallery, 0);
		settle();
		assertEquals("纯棉T恤\n￥59.00\n￥79\n", texts(gallery.getAdapter().getView(0, null, gallery)));
		assertEquals("精选商品", screen.titleView.getText().toString());
	}

	@Test
	public void squareGridFiltersAndOpensItemsAndCardsDrillDown() throws Exception {
		BaseActivity screen = openRow("商品分类");
		GridView grid = (GridView) screen.findViewById(R.id.clist_grid);
		assertEquals(4, grid.getAdapter().getCount());
		ViewGroup filters = (ViewGroup) screen.findViewById(R.id.clist_filters);
		assertEquals("全部\n上衣\n按价格\n", texts(filters));
		// Picking the second filter reloads with that filter, 4 items down to 2. The chosen filter
		// is marked in the link colour.
		filters.getChildAt(1).findViewById(R.id.comp_button_text).performClick();
		settle();
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(screen.getResources().getColor(R.color.linkBlue), ((TextView) filters.getChildAt(1).findViewById(R.id.comp_button_text)).getCurrentTextColor());
		tap(grid.getAdapter().getView(0, null, grid));
		assertEquals("notice", ((PageResult) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ModulePage")).moduleId);
		BaseActivity brands = openRow("品牌墙");
		grid = (GridView) brands.findViewById(R.id.clist_grid);
		// On the brand wall, tapping a card drills into a list of 3 items.
		tapRow(grid, 1);
		settle();
		assertEquals(3, grid.getAdapter().getCount());
	}

	@Test
	public void refusedGridAndCarouselOfferARetry() throws Exception {
		unnamed.ActionItem item = new unnamed.ActionItem();
		// A screen built straight from an action: type 3003 with a list name the server does not
		// have.
		item.actionType = 3003;
		item.actionParam = "&List=none";
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
		settle();
		assertEquals("列表不存在\n重试\n", dialogText());
		// Copies the grid list under the missing name so the retry succeeds. Item 0 of the refusal
		// dialog is the retry entry.
		server.data.getJSONObject("lists").put("none", server.data.getJSONObject("lists").get("grid"));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(0);
		settle();
		assertEquals(4, ((GridView) screen.findViewById(R.id.clist_grid)).getAdapter().getCount());
		// The same refusal with action type 3002 must offer the same retry dialog.
		item.actionType = 3002;
		item.actionParam = "&List=gone";
		screen = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
		settle();
		assertEquals("列表不存在\n重试\n", dialogText());
	}

	@Test
	public void fullListPagesAtItsEndAndReloadsOnAPull() throws Exception {
		BaseActivity screen = openRow("店铺资讯");
		ListView list = (ListView) screen.findViewById(R.id.clist_items);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("春装上新\n资讯1\n", texts(list.getAdapter().getView(0, null, list)));
		CListFullView full = (CListFullView) list.getParent();
		// The arguments put the last of the 4 rows on screen (first visible 1 plus 3 visible = 4),
		// which requests the next page: 4 + 2 = 6. The footer is hidden once that page arrives.
		full.scrollCallback.onScroll(1, 3, 4);
		settle();
		assertEquals(6, list.getAdapter().getCount());
		assertEquals(View.GONE, screen.findViewById(R.id.clist_footer).getVisibility());
		full.scrollCallback.onScroll(3, 3, 6);
		// A pull-to-refresh after scrolling to the end reloads only the first page, back to 4
		// rows.
		full.refreshCallback.onCallback();
		settle();
		assertEquals(4, list.getAdapter().getCount());
	}

	@Test
	public void aRefusedFullListShowsItsMessageAsARow() throws Exception {
		ListView list = (ListView) openRow("会员资讯").findViewById(R.id.clist_items);
		// When the server refuses this list, its message appears as the list's only row instead of
		// a dialog.
		assertEquals("请先登录\n", texts(list.getAdapter().getView(0, null, list)));
	}

	@Test
	public void productListShowsRowsPagesAndOpensARow() throws Exception {
		BaseActivity screen = openRow("全部商品");
		// The product list's ListView sits inside an MListView, which owns the paging call.
		MListView products = (MListView) screen.findViewById(R.id.clist_items).getParent();
		ListView list = products.listView;
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("商品1\n￥10.00\n", texts(list.getAdapter().getView(0, null, list)));
		// 15 + 5 = 20 reaches the end of the first 20 rows. The next page brings 5 more, and
		// because it is short the list marks itself as on the last page.
		products.nextPage(15, 5, 20);
		settle();
		assertEquals(25, list.getAdapter().getCount());
		assertTrue(products.listView.lastPage);
		tap(list.getAdapter().getView(24, null, list));
		assertEquals("notice", ((PageResult) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ModulePage")).moduleId);
	}

	@Test
	public void aFailedProductListShowsAToast() throws Exception {
		openRow("下架商品");
		// A refused product list reports by toast rather than by a dialog.
		assertEquals("列表不存在", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	void shake(SensorManager sensors) throws Exception {
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// An x-axis reading of 30 is a hard enough shake for the screen to fetch the next item.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 30, 0, 0 }).build());
		settle();
	}

	@Test
	public void aShakeShowsTheNextItemWhichATapOpens() throws Exception {
		SensorManager sensors = (SensorManager) home.getSystemService(android.content.Context.SENSOR_SERVICE);
		// The accelerometer must exist before the shake screen opens so that screen can register
		// on it.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		BaseActivity screen = openRow("摇一摇");
		// Each shake shows the server's next item, in order.
		for (String found : new String[] { "九折优惠券", "包邮券" }) {
			shake(sensors);
			assertTrue(texts(screen.findViewById(R.id.shake_item)).startsWith(found));
		}
		tap(screen.findViewById(R.id.shake_item));
		assertEquals("notice", ((PageResult) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ModulePage")).moduleId);
		// With the shake data removed, a further shake finds nothing and says so in an alert.
		server.data.remove("shakes");
		shake(sensors);
		assertEquals("没有摇到，请稍后再试", alertMessage());
	}

	@Test
	public void imageTextGridPagesOnScrollAndRefreshes() throws Exception {
		BaseActivity screen = openRow("图文资讯");
		GridView grid = (GridView) screen.findViewById(R.id.clist_grid);
		assertEquals(4, grid.getAdapter().getCount());
		((CListGridImgTxtView) grid.getParent()).scrollListener.onScroll(grid, 2, 2, 4);
		settle();
		assertEquals(6, grid.getAdapter().getCount());
		screen.refresh();
		settle();
		assertEquals("春装上新\n", texts(grid.getAdapter().getView(0, null, grid)));
		assertEquals(4, grid.getAdapter().getCount());
	}

	@Test
	public void genericListPagesReloadsOn261AndNotesWhenAllAreRemoved() throws Exception {
		BaseActivity screen = openRow("我的收藏");
		CListView view = (CListView) screen.findViewById(R.id.clist_items).getParent();
		ListView list = (ListView) screen.findViewById(R.id.clist_items);
		assertEquals(4, list.getAdapter().getCount());
		// The end of the 4 rows loads a fifth. Opening an item and getting RESULT_OK back reloads
		// from the first page, back to 4.
		view.scrollCallback.onScroll(1, 3, 4);
		settle();
		assertEquals(5, list.getAdapter().getCount());
		view.open((unnamed.ContentItem) list.getAdapter().getItem(0));
		// Opening the item may start its work late, so a short sleep comes before settle.
		Thread.sleep(300);
		settle();
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), android.app.Activity.RESULT_OK, null);
		settle();
		assertEquals(4, list.getAdapter().getCount());
		// Each long click on the current first row removes it. After four removals, the retry view
		// says everything was deleted, and the server keeps 1 of its 5 favourites.
		for (int i = 0; i < 4; i++) {
			list.getAdapter().getView(0, null, list).performLongClick();
			settle();
		}
		assertEquals(View.VISIBLE, screen.findViewById(R.id.clist_retry).getVisibility());
		assertEquals("内容已全部删除\n", texts(screen.findViewById(R.id.clist_retry)));
		assertEquals(1, server.data.getJSONObject("lists").getJSONObject("favorites").getJSONArray("items").length());
		// The home view in that empty state leads back to main.
		screen.findViewById(R.id.clist_home).performClick();
		assertEquals(main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aRefusedModuleOffersARetryThatLoadsIt() throws Exception {
		unnamed.ActionItem item = new unnamed.ActionItem();
		item.actionType = 3001;
		// The page result asks for the notice module with a parameter naming the home module,
		// which the server refuses as a mismatch.
		PageResult page = new PageResult(new unnamed.JsonNode(new org.json.JSONObject("{moduleId:'notice',moduleParam:'&Module=home'}")));
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item).putExtra("ModulePage", page)).setup().get();
		settle();
		assertEquals("模块与页面不符\n重试\n", dialogText());
		// The parameter is changed to match before the retry item is chosen, and the retried load
		// then puts the notice HTML in the WebView.
		page.moduleParam = "&Module=notice";
		shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(0);
		settle();
		ModulePageView view = (ModulePageView) screen.findViewById(R.id.module_page);
		assertTrue(shadowOf(ModulePageView.getWebView(view)).getLastLoadDataWithBaseURL().data.contains("全场包邮"));
	}

	@Test
	public void aRecycledModuleRowShowsOnlyItsOwnItem() throws Exception {
		ModulePageLayout layout = ModulePageView.getRenderer((ModulePageView) home.touchLayer.findViewById(R.id.module_page));
		java.util.ArrayList<unnamed.PageItem> items = new java.util.ArrayList<unnamed.PageItem>();
		// Items come in pairs of one type each (2, 2, 3, 3, 1, 1). Only the first of each pair
		// gets content, so each second row reuses a filled row for an empty item.
		for (int type : new int[] { 2, 2, 3, 3, 1, 1 }) {
			unnamed.PageItem item = new unnamed.PageItem();
			item.payload = new unnamed.PageItem.Payload();
			item.payload.type = type;
			item.payload.richInfo = new unnamed.PageItem.RichInfo();
			item.payload.imageTextInfo = new unnamed.PageItem.ImageTextInfo();
			items.add(item);
		}
		unnamed.PageItem.RichInfo rich = items.get(0).payload.richInfo;
		rich.title = "掌柜说";
		rich.subtitle = "刚刚";
		rich.summary = "春装已经到店";
		rich.coverUrl = "/image/cover.png";
		unnamed.PageItem.ImageTextInfo info = items.get(2).payload.imageTextInfo;
		info.title = "满减活动";
		info.subtitle = "满100减20";
		info.footer = "截止本周日";
		info.imageUrl = "event.png";
		items.get(4).title = "店铺动态";
		items.get(4).description = "全场包邮";
		items.get(4).imageUrl = "/image/news.png";
		unnamed.PageItemAdapter adapter = new unnamed.PageItemAdapter(layout, home, items, new unnamed.PageConfig(0, null));
		ListView list = new ListView(home);
		// A rich row reused for an empty rich item shows only zero counters and hides the cover.
		View row = adapter.getView(1, adapter.getView(0, null, list), list);
		assertEquals("转发：0\n评论：0\n", texts(row));
		assertEquals(View.INVISIBLE, row.findViewById(R.id.module_rich_cover).getVisibility());
		// An image-text row reused for another image-text item shows that item's title lines. The
		// next, empty one shows no text and hides the image.
		row = adapter.getView(2, row, list);
		assertEquals("满减活动\n满100减20\n截止本周日\n", texts(row));
		row = adapter.getView(3, row, list);
		assertEquals("", texts(row));
		assertEquals(View.GONE, row.findViewById(R.id.module_info_image).getVisibility());
		// A picture row reused for an empty picture item clears its text and hides its image.
		row = adapter.getView(5, adapter.getView(4, row, list), list);
		assertEquals("", texts(row));
		assertEquals(View.GONE, row.findViewById(R.id.module_picture_image).getVisibility());
	}
}
