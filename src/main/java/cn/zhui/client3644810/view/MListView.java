/*
 * Shows a paged list of ShopItem rows in a ListView that fills this layout. The constructor stores
 * the action parameter, sends scroll events to nextPage, installs a reload callback on the
 * activity and starts the first load. Loading runs on a new background thread through
 * ListLoadTask, while updates to the list are posted to dataUpdateHandler. The paging counters,
 * the rows and the adapter are public fields, and each task receives this view.
 */
package cn.zhui.client3644810.view;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.Callback;
import unnamed.CommentListConfig;
import unnamed.ListDataUpdateTask;
import unnamed.ListItemAdapter;
import unnamed.ListLoadTask;
import unnamed.ListRefreshTask;
import unnamed.ListReloadTask;
import unnamed.ShopItem;
import unnamed.ShopListData;

/** The product list: rows of image, title and price, 20 a page, the next page at the end. */
public class MListView extends LinearLayout {

	/** The list's parameters. */
	public static class Config {
		public String param = "";
	}

	/** The rows; lastPage is set once the last page is in. */
	public static class PagedListView extends ListView {
		public boolean lastPage;

		PagedListView(Context context) {
			super(context);
		}
	}

	/**
	 * The 1-based page to load; nextPage raises it and a reload resets it to 1.
	 */
	public int currentpage = 1;

	public int totalpage = 1;

	public int datacount;

	public List<ShopItem> datalist = new ArrayList<ShopItem>();

	public ShopListData data;

	public ListItemAdapter adapter;

	public final BaseActivity activity;

	public final CommentListConfig commentconfig = new CommentListConfig();

	public final Config config = new Config();

	public final PagedListView listView;

	/**
	 * Bound to the looper of the thread that builds the view, so the posted tasks run there and
	 * not on the loading thread.
	 */
	public final Handler dataUpdateHandler = new Handler();

	public MListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.config.param = item.actionParam;
		this.listView = new PagedListView(activity);
		this.listView.setId(R.id.clist_items);
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				nextPage(first, visible, total);
			}
		});
		activity.reloadCallback = new Callback() {
			@Override
			public void onCallback() {
				// Resetting to page 1 before posting means the reload starts again from the first
				// page, not from the last page fetched.
				MListView.this.currentpage = 1;
				MListView.this.dataUpdateHandler.post(new ListReloadTask(MListView.this));
			}
		};
		// The first load runs with currentpage 1.
		loadData();
	}

	/** The end of the list is reached: the next page loads, unless the last is in. */
	public void nextPage(int first, int visible, int total) {
		// With 20 rows a page, for example on page 1 with total 20, first 12 and visible 8: 12+8
		// equals 20 and 1*20 <= 20, so page 2 is requested. A short page of 15 rows fails 20 <=
		// 15, so no request is made. After the increment, 2*20 = 40 > 20, so further scrolls at
		// the bottom do not request again until 40 rows are in.
		if (total > 0 && first + visible == total && !this.listView.lastPage && this.currentpage * 20 <= total) {
			this.currentpage++;
			this.dataUpdateHandler.post(new ListRefreshTask(this));
		}
	}

	/** Loads the current page in the background. */
	public void loadData() {
		new Thread(new ListLoadTask(this)).start();
	}

	/** Shows the loaded page, on the main thread. */
	public void updateList() {
		this.dataUpdateHandler.post(new ListDataUpdateTask(this));
	}
}
