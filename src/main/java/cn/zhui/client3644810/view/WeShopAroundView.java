/*
 * Builds a shop search screen: a bar with a city label, a search icon and a one-line search box, a
 * hidden notice line and a ListView of shops. The constructor wires the box to
 * SearchBoxClickListener, SearchEditorActionListener and SearchTextWatcher, sends scroll events
 * through ScrollListener to AroundScrollHandler, and starts AroundFetchRunnable on a new thread.
 * When a fetch ends, onDataLoaded posts two runnables to a main-looper handler: one fills the city
 * list from the first non-null result, the other runs AroundDataUpdateRunnable. The query state
 * (city, keyword, page index and count, loading flag, result, adapter) is private and is reached
 * only through the static accessors.
 */
package cn.zhui.client3644810.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionLauncher;
import unnamed.AroundCategoryAdapter;
import unnamed.AroundCategoryClickListener;
import unnamed.AroundCityDialogCloseListener;
import unnamed.AroundDataUpdateRunnable;
import unnamed.AroundFetchRunnable;
import unnamed.AroundItemClickListener;
import unnamed.AroundScrollHandler;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopResult;
import unnamed.CityItem;
import unnamed.CommentListConfig;
import unnamed.SearchBoxClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.ShopInfo;

/** The shops around: a search box, a city filter and the shops, ten a page. */
public class WeShopAroundView extends LinearLayout {

	/** The list's scroll listener; it hands each scroll to AroundScrollHandler. */
	public static class ScrollListener extends CommentListConfig implements AbsListView.OnScrollListener {

		private final AroundScrollHandler handler;

		/**
		 * The last state given to onScrollStateChanged; getScrollState reads it, since onScroll
		 * passes only the positions on.
		 */
		private int state;

		ScrollListener(AroundScrollHandler handler) {
			this.handler = handler;
		}

		public int getScrollState() {
			return state;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			state = scrollState;
		}

		@Override
		public void onScroll(AbsListView view, int first, int visible, int total) {
			// Only the positions are forwarded; the scroll state is kept separately in state.
			handler.onScroll(first, visible, total);
		}
	}

	/**
	 * Static and shared by every instance: showCityDialog overwrites it, and getCityDialog takes
	 * no view, so it returns the dialog opened last by any instance.
	 */
	private static Dialog cityDialog;

	/**
	 * Looked up once in the constructor.
	 */
	public InputMethodManager inputMethodManager;

	private final BaseActivity activity;

	private final CommentListConfig listConfig = new CommentListConfig();

	/**
	 * Bound to the main looper, so onDataLoaded's runnables run on the UI thread although they are
	 * posted from the fetching thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	private final ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();

	/**
	 * Filled only once, from the first non-null result that reaches onDataLoaded.
	 */
	private final ArrayList<CityItem> cities = new ArrayList<CityItem>();

	private final AroundFetchRunnable fetchRunnable;

	private final ScrollListener scrollListener;

	private final ListView listView;

	private final EditText searchEdit;

	private final ImageView searchIcon;

	private final TextView cityText;

	private final TextView noticeText;

	/**
	 * Null until setSelectedCity; the city label starts with the all-cities text.
	 */
	private CityItem selectedCity;

	private String keyword = "";

	/**
	 * Starts at 1; nextPage raises it by one.
	 */
	private int pageIndex = 1;

	private int pageCount = 1;

	private int lastVisibleItem;

	/**
	 * Volatile, so the loading flag and result written on the fetching thread are seen on the UI
	 * thread.
	 */
	private volatile boolean loading;

	private volatile AroundShopResult result;

	/**
	 * Not set in this class; it stays null until setShopAdapter is called.
	 */
	private AroundShopAdapter shopAdapter;

	public WeShopAroundView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		LinearLayout bar = new LinearLayout(activity);
		cityText = new TextView(activity);
		cityText.setId(R.id.around_city);
		cityText.setText(R.string.around_all_cities);
		cityText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showCityDialog();
			}
		});
		bar.addView(cityText);
		searchIcon = new ImageView(activity);
		searchIcon.setImageResource(R.drawable.around_ic_search);
		bar.addView(searchIcon);
		searchEdit = new EditText(activity);
		searchEdit.setId(R.id.around_search);
		searchEdit.setSingleLine(true);
		searchEdit.setHint(R.string.search_shop);
		searchEdit.setCursorVisible(false);
		searchEdit.setOnClickListener(new SearchBoxClickListener(this));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		// A width of 0 with weight 1 gives the box all the width left after the city label and the
		// icon.
		bar.addView(searchEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(bar);
		noticeText = new TextView(activity);
		// Hidden until showResults receives non-empty text.
		noticeText.setVisibility(GONE);
		addView(noticeText);
		listView = new ListView(activity);
		listView.setId(R.id.around_list);
		scrollListener = new ScrollListener(new AroundScrollHandler(this));
		listView.setOnScrollListener(scrollListener);
		listView.setOnItemClickListener(new AroundItemClickListener(this));
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		fetchRunnable = new AroundFetchRunnable(this);
		// The same fetchRunnable is kept, so getFetchRunnable can rerun this instance for later
		// pages or searches.
		new Thread(fetchRunnable).start();
	}

	/** The dialog of the cities that have shops. */
	void showCityDialog() {
		// Makes a new list and adapter over the shared cities list each time; before the first
		// result arrives the list is empty.
		ListView list = new ListView(activity);
		list.setAdapter(new AroundCategoryAdapter(this, activity, cities));
		list.setOnItemClickListener(new AroundCategoryClickListener(this));
		cityDialog = new AlertDialog.Builder(activity).setTitle(R.string.around_city_title).setView(list).setNegativeButton(R.string.close, new AroundCityDialogCloseListener(this)).create();
		cityDialog.show();
	}

	/** Called on the fetching thread when a page has come (or failed). */
	public static void onDataLoaded(WeShopAroundView v) {
		// The result is read now, on the fetching thread, so the city runnable uses this fetch's
		// result even if result changes before it runs.
		final AroundShopResult loaded = v.result;
		final WeShopAroundView view = v;
		v.handler.post(new Runnable() {
			@Override
			public void run() {
				// Fills the cities only while the list is empty and the result is non-null, so
				// later pages do not add them twice and a null result leaves the list for the next
				// fetch.
				if (view.cities.isEmpty() && loaded != null) {
					view.cities.addAll(loaded.cities);
				}
			}
		});
		// Posted to the same handler after the city runnable, so it runs after the cities are in
		// place.
		v.handler.post(new AroundDataUpdateRunnable(v));
	}

	public static BaseActivity getActivity(WeShopAroundView v) {
		return v.activity;
	}

	public static CommentListConfig getListConfig(WeShopAroundView v) {
		return v.listConfig;
	}

	public static CityItem getSelectedCity(WeShopAroundView v) {
		return v.selectedCity;
	}

	public static void setSelectedCity(WeShopAroundView v, CityItem city) {
		v.selectedCity = city;
	}

	public static ArrayList<CityItem> getCities(WeShopAroundView v) {
		return v.cities;
	}

	public static Dialog getCityDialog() {
		return cityDialog;
	}

	public static TextView getCityText(WeShopAroundView v) {
		return v.cityText;
	}

	public static String getKeyword(WeShopAroundView v) {
		return v.keyword;
	}

	public static void setKeyword(WeShopAroundView v, String keyword) {
		v.keyword = keyword;
	}

	public static int getPageIndex(WeShopAroundView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopAroundView v, int page) {
		v.pageIndex = page;
	}

	public static int getPageCount(WeShopAroundView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopAroundView v, int count) {
		v.pageCount = count;
	}

	public static int getLastVisibleItem(WeShopAroundView v) {
		return v.lastVisibleItem;
	}

	public static void setLastVisibleItem(WeShopAroundView v, int item) {
		v.lastVisibleItem = item;
	}

	/**
	 * Only raises the index; it does not start a fetch itself.
	 */
	public static void nextPage(WeShopAroundView v) {
		v.pageIndex++;
	}

	public static void setReload(WeShopAroundView v, boolean reload) {
	}

	public static boolean isLoading(WeShopAroundView v) {
		return v.loading;
	}

	public static void setLoading(WeShopAroundView v, boolean loading) {
		v.loading = loading;
	}

	public static ArrayList<ShopInfo> getShops(WeShopAroundView v) {
		return v.shops;
	}

	public static AroundShopResult getResult(WeShopAroundView v) {
		return v.result;
	}

	public static void setResult(WeShopAroundView v, AroundShopResult result) {
		v.result = result;
	}

	public static AroundShopAdapter getShopAdapter(WeShopAroundView v) {
		return v.shopAdapter;
	}

	public static void setShopAdapter(WeShopAroundView v, AroundShopAdapter adapter) {
		v.shopAdapter = adapter;
	}

	public static ListView getListView(WeShopAroundView v) {
		return v.listView;
	}

	public static void showMessage(WeShopAroundView v, BaseActivity activity, String message) {
		ActionLauncher.showMessage(activity, message, null);
	}

	/** Shows the server's notice over the list. */
	public static void showResults(WeShopAroundView v, String notice) {
		v.noticeText.setText(notice);
		// Empty text hides the line, so "" gives GONE. notice must not be null, or length()
		// throws.
		v.noticeText.setVisibility(notice.length() > 0 ? VISIBLE : GONE);
	}

	public static ScrollListener getScrollListener(WeShopAroundView v) {
		return v.scrollListener;
	}

	public static EditText getSearchEdit(WeShopAroundView v) {
		return v.searchEdit;
	}

	public static View getSearchIcon(WeShopAroundView v) {
		return v.searchIcon;
	}

	public static AroundFetchRunnable getFetchRunnable(WeShopAroundView v) {
		return v.fetchRunnable;
	}
}
