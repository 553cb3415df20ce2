/*
 * Drives several screens: the nearby-shops list, a shop's detail page, the shop home grid, the
 * album screen and the three-level city picker. WeShopAroundView is reached through static
 * accessors for its list, scroll listener, search box, city text, fetch runnable, loading flag and
 * page index. This lets tests trigger paging, search and filtering directly and then read the
 * state. Background work is awaited either with settle or with waitForDialog. Server data supplies
 * the shops, cities and pages; some tests edit it before a screen loads, or stop the server to
 * reach the error branch.
 */
package cn.zhui.client3644810;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client3644810.view.WeShopAroundView;
import cn.zhui.client3644810.view.WeShopSelectCityView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CityItem;
import unnamed.ShopInfo;

/** The shops around, a shop's detail and home, the album and the city picker. */
@RunWith(RobolectricTestRunner.class)
public class AroundTest extends ShopTestBase {

	/** Lets the work go on until no progress dialog shows (the AsyncTask's end). */
	void waitForDialog() throws Exception {
		// The wait continues only while the latest dialog is a ProgressDialog that is showing; any
		// other dialog, or none, ends it.
		until(() -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
	}

	WeShopAroundView around() throws Exception {
		// Opens 附近商家 and finds the WeShopAroundView inside its touch layer.
		return find(fromMenu("附近商家", BaseActivity.class).touchLayer, WeShopAroundView.class);
	}

	/**
	 * Joins the names of the loaded shops with single spaces, so a whole list can be compared as
	 * one string; four shops give "a b c d".
	 */
	String names(WeShopAroundView v) {
		StringBuilder out = new StringBuilder();
		for (ShopInfo shop : WeShopAroundView.getShops(v)) {
			out.append(shop.name).append(' ');
		}
		return out.toString().trim();
	}

	@Test
	public void listsShopsTenAPageAndLoadsTheNextAtTheEnd() throws Exception {
		WeShopAroundView v = around();
		ListView list = WeShopAroundView.getListView(v);
		// The first page holds ten shops.
		assertEquals(10, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		// Each view id is checked against the exact value it shows for the first shop. 老街面馆 sits
		// in the category view and 折 in the name view, so the ids are checked as they stand.
		assertEquals("老街面馆", ((TextView) row.findViewById(R.id.around_shop_categoryText)).getText().toString());
		assertEquals("120米", ((TextView) row.findViewById(R.id.around_shop_distanceText)).getText().toString());
		assertEquals("折", ((TextView) row.findViewById(R.id.around_shop_nameText)).getText().toString());
		// Row 4 is drawn into the view made for row 1, and the name view must be visible again
		// afterwards, so reuse resets visibility.
		View recycled = list.getAdapter().getView(4, list.getAdapter().getView(1, null, list), list);
		assertEquals(View.VISIBLE, recycled.findViewById(R.id.around_shop_nameText).getVisibility());
		// Here the first visible row is 5, five rows are visible and ten are loaded (5 + 5 = 10),
		// so the end is reached and the next page is fetched. After settle the list holds 12.
		WeShopAroundView.getScrollListener(v).onScroll(list, 5, 5, 10);
		settle();
		assertEquals(12, list.getAdapter().getCount());
	}

	@Test
	public void aReusedRowKeepsNothingOfTheShopBefore() throws Exception {
		// The second shop gets an empty name, logo and distance. Drawing it into the first row's
		// view must leave only its opening hours and no image.
		server.data.getJSONArray("aroundShops").getJSONObject(1).put("name", "").put("logoUrl", "").put("distance", "");
		ListView list = WeShopAroundView.getListView(around());
		View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
		settle();
		assertEquals("营业时间: 09:00-21:00\n", texts(row));
		assertNull(((android.widget.ImageView) row.findViewById(R.id.around_shop_logoImage)).getDrawable());
	}

	@Test
	public void aFetchedPageReachesTheListOnItsOwnThread() throws Exception {
		WeShopAroundView v = around();
		ListView list = WeShopAroundView.getListView(v);
		// The fetch runnable runs on a plain thread after nextPage. The count stays 10 after the
		// join and reaches 12 only once settle runs the main looper, so the list is updated on the
		// main thread.
		WeShopAroundView.nextPage(v);
		Thread fetch = new Thread(WeShopAroundView.getFetchRunnable(v));
		fetch.start();
		fetch.join();
		assertEquals(10, list.getAdapter().getCount());
		settle();
		assertEquals(12, list.getAdapter().getCount());
	}

	@Test
	public void aPageThatFailsSaysSoAndCanBeAskedForAgain() throws Exception {
		WeShopAroundView v = around();
		ListView list = WeShopAroundView.getListView(v);
		// With the server stopped, scrolling to the end shows a dialog titled ToastNetError. The
		// loading flag is cleared so scrolling can ask again, and the page index stays at 1.
		server.stop();
		WeShopAroundView.getScrollListener(v).onScroll(list, 5, 5, 10);
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertEquals(WeShopAroundView.getActivity(v).getString(R.string.ToastNetError), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
		assertFalse(WeShopAroundView.isLoading(v));
		assertEquals(1, WeShopAroundView.getPageIndex(v));
	}

	@Test
	public void searchesByKeywordAndAnEmptyBoxListsAll() throws Exception {
		WeShopAroundView v = around();
		// The keyword search runs on the IME search action. Emptying the box afterwards brings
		// back all ten shops without any action.
		WeShopAroundView.getSearchEdit(v).setText("咖啡");
		WeShopAroundView.getSearchEdit(v).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		settle();
		assertEquals("巷口咖啡", names(v));
		WeShopAroundView.getSearchEdit(v).setText("");
		settle();
		assertEquals(10, WeShopAroundView.getShops(v).size());
	}

	@Test
	public void theCityFilterLimitsTheList() throws Exception {
		WeShopAroundView v = around();
		// The city text opens a dialog holding a list. Item 1 sets the text to 杭州 and leaves only
		// the four shops listed.
		WeShopAroundView.getCityText(v).performClick();
		ListView cities = find(((AlertDialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView(), ListView.class);
		cities.performItemClick(null, 1, 1);
		settle();
		assertEquals("杭州", WeShopAroundView.getCityText(v).getText().toString());
		assertEquals("老街面馆 江南茶楼 东门烧烤 北站饺子", names(v));
	}

	@Test
	public void opensAShopsDetailAndDialsIt() throws Exception {
		WeShopAroundView v = around();
		// Row 1 is 巷口咖啡. Tapping it runs the detail task, and the detail page then shows the name,
		// hours and address and loads the shop's page URL.
		WeShopAroundView.getListView(v).performItemClick(null, 1, 1);
		waitForDialog();
		BaseActivity detail = next(WeShopAroundView.getActivity(v), BaseActivity.class);
		String texts = texts(detail.touchLayer);
		assertTrue(texts, texts.contains("巷口咖啡\n") && texts.contains("营业时间: 09:00-21:00") && texts.contains("中山路11号"));
		android.webkit.WebView web = find(detail.touchLayer, android.webkit.WebView.class);
		assertEquals("https://shop.example/2", shadowOf(web).getLastLoadedUrl());
		// The detail web client returns false for ordinary links, so the web view loads them
		// itself. It returns true for actiongroup: links and starts that action, here action 7.
		unnamed.AroundDetailWebViewClient links = (unnamed.AroundDetailWebViewClient) shadowOf(web).getWebViewClient();
		assertFalse(links.shouldOverrideUrlLoading(web, "https://shop.example/2/more"));
		assertTrue(links.shouldOverrideUrlLoading(web, "actiongroup:7"));
		assertEquals(7, started(detail).actionId);
		detail.findViewById(R.id.around_detail_phone).performClick();
		assertEquals("tel:0571-88000002", shadowOf(detail).getNextStartedActivity().getDataString());
	}

	@Test
	public void aMissingShopShowsTheMessage() throws Exception {
		WeShopAroundView v = around();
		ActionItem item = new ActionItem();
		// Runs the detail task by hand with arguments that no shop in the data matches, so it ends
		// in the ToastNoEshopAvailable dialog.
		new unnamed.AroundShopDetailTask(WeShopAroundView.getActivity(v), item, 1, 999, null, null, null).execute();
		waitForDialog();
		assertEquals(WeShopAroundView.getActivity(v).getString(R.string.ToastNoEshopAvailable), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
	}

	@Test
	public void withoutANetworkTheShopSaysSo() throws Exception {
		WeShopAroundView v = around();
		// Clearing the active network makes the same row tap end in the ToastNetError dialog.
		shadowOf((android.net.ConnectivityManager) WeShopAroundView.getActivity(v).getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		WeShopAroundView.getListView(v).performItemClick(null, 1, 1);
		waitForDialog();
		assertEquals(WeShopAroundView.getActivity(v).getString(R.string.ToastNetError), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
	}

	@Test
	public void shopHomeShowsTheGoodsInPairsAndOpensOne() throws Exception {
		BaseActivity shop = fromMenu("店铺首页", BaseActivity.class);
		ListView grid = find(shop.touchLayer, ListView.class);
		// Goods are laid out two per row. Two rows with an invisible right card in the second mean
		// three goods, the third priced ¥10.50.
		assertEquals(2, grid.getAdapter().getCount());
		View row = grid.getAdapter().getView(1, null, grid);
		assertEquals("¥10.50", ((TextView) row.findViewById(R.id.shop_home_left_price)).getText().toString());
		assertEquals(View.INVISIBLE, row.findViewById(R.id.shop_home_right_card).getVisibility());
		row.findViewById(R.id.shop_home_left_card).performClick();
		// Tapping a card starts that good's action, with the good's name as the title.
		assertEquals("小馄饨", started(shop).title);
		((unnamed.ShopHomeEntry) grid.getAdapter().getItem(1)).left = null;
		// Once the entry's left good is set to null, redrawing into the same view hides the left
		// card too, so a reused row keeps no old good.
		row = grid.getAdapter().getView(1, row, grid);
		assertEquals(View.INVISIBLE, row.findViewById(R.id.shop_home_left_card).getVisibility());
	}

	@Test
	public void albumShowsOpensRemovesAndTakesPictures() throws Exception {
		AlbumActivity album = fromMenu("相册", AlbumActivity.class);
		TextView count = (TextView) album.findViewById(R.id.album_count);
		// The counter shows pictures held out of nine allowed, three at the start.
		assertEquals("3/9", count.getText().toString());
		android.widget.GridView grid = (android.widget.GridView) album.findViewById(R.id.album_grid);
		android.widget.GridView strip = (android.widget.GridView) album.findViewById(R.id.album_strip);
		View root = album.getWindow().getDecorView();
		// The decor view is measured and laid out at 480 by 800 by hand, so the grid and strip get
		// real heights to check.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		assertTrue(grid.getHeight() > 400 && strip.getChildAt(0).getHeight() > 50);
		// Tapping grid cell 1 opens the viewer with that picture's SourceID. Tapping strip item 0
		// then drops a picture, bringing the count to 2/9.
		grid.getChildAt(1).performClick();
		assertEquals("album2.png", shadowOf(album).getNextStartedActivity().getStringExtra("SourceID"));
		strip.getChildAt(0).performClick();
		assertEquals("2/9", count.getText().toString());
		// The camera button is used with external storage set to mounted. Its ACTION_IMAGE_CAPTURE
		// result, RESULT_OK with no data, adds a picture back to 3/9, and the new third strip item
		// has type 2.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		album.findViewById(R.id.album_camera).performClick();
		Intent camera = shadowOf(album).getNextStartedActivity();
		assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(album).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals("3/9", count.getText().toString());
		assertEquals(2, ((unnamed.AlbumItem) strip.getAdapter().getItem(2)).type);
	}

	WeShopSelectCityView cityLevel(Intent intent) throws Exception {
		// Each picker level is its own BaseActivity, built here from the intent the previous level
		// started.
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		return find(activity.touchLayer, WeShopSelectCityView.class);
	}

	void pick(WeShopSelectCityView v, int row) throws Exception {
		tapRow(find(v, ListView.class), row);
	}

	@Test
	public void cityPickerWalksThreeLevelsAndReturnsThePicks() throws Exception {
		WeShopSelectCityView provinces = cityLevel(pickerStart());
		pick(provinces, 0);
		// Picking a province shows the progress dialog while its cities load, and the dialog is
		// closed once they arrive.
		assertTrue(WeShopSelectCityView.getProgressDialog(provinces).isShowing());
		waitForDialog();
		assertFalse(WeShopSelectCityView.getProgressDialog(provinces).isShowing());
		WeShopSelectCityView cities = cityLevel(shadowOf(WeShopSelectCityView.getActivity(provinces)).getNextStartedActivity());
		pick(cities, 1);
		waitForDialog();
		WeShopSelectCityView districts = cityLevel(shadowOf(WeShopSelectCityView.getActivity(cities)).getNextStartedActivity());
		pick(districts, 2);
		BaseActivity last = WeShopSelectCityView.getActivity(districts);
		// The last level ends with 10000, with preCity holding the three picks in order: province,
		// city, district.
		assertEquals(10000, shadowOf(last).getResultCode());
		ArrayList<CityItem> picked = shadowOf(last).getResultIntent().getParcelableArrayListExtra("preCity");
		assertEquals("浙江 杭州 西湖区", picked.get(0).name + " " + picked.get(1).name + " " + picked.get(2).name);
		// Handing that result to the city level's resultListener finishes that activity too, so
		// each level closes after the final pick.
		cities.resultListener.onActivityResult(60234, 10000, shadowOf(last).getResultIntent());
		assertTrue(WeShopSelectCityView.getActivity(cities).isFinishing());
	}

	@Test
	public void aCityWithoutChildrenSaysSo() throws Exception {
		WeShopSelectCityView provinces = cityLevel(pickerStart());
		// Province 1 followed by city 1 leads to a city with no districts, which is reported in an
		// alert.
		pick(provinces, 1);
		waitForDialog();
		pick(cityLevel(shadowOf(WeShopSelectCityView.getActivity(provinces)).getNextStartedActivity()), 1);
		waitForDialog();
		assertEquals("该地区没有下级城市", alertMessage());
	}

	/** The picker's start as the address screen makes it. */
	Intent pickerStart() throws Exception {
		Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BaseActivity.class);
		// The city list is fetched through ApiClient using a throwaway activity as context. Level
		// 0 together with action type 200005 makes BaseActivity show the picker.
		start.putExtra("cityListInfo", ApiClient.fetchCityList(Robolectric.buildActivity(Activity.class).get(), 1));
		ActionItem item = new ActionItem();
		item.actionType = 200005;
		return start.putExtra("ActionItem", item).putExtra("level", 0);
	}
}
