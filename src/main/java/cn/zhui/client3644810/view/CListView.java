/*
 * Shows a paged list whose pages are fetched on a background thread by loadRunnable and added on
 * the UI thread by show(). loadData resets to page one with the reload flag set, so the next
 * show() replaces the rows instead of appending. Scroll positions go to scrollCallback, and
 * prepareNextPage, setReload and getLoadRunnable let outside code fetch a following page that is
 * appended. The constructor installs ListLoadCallback as the activity's reloadCallback and starts
 * the first load. show() reports a failure in the retry row, otherwise it fills the adapter and
 * notifies loadedCallback.
 */
package cn.zhui.client3644810.view;

import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ContentItem;
import unnamed.ContentListAdapter;
import unnamed.DataLoadedCallback;
import unnamed.ListData;
import unnamed.ListLoadCallback;
import unnamed.ListRefreshCallback;
import unnamed.ListReloadResultListener;
import unnamed.MainNavClickListener;
import unnamed.OpenPageTask;
import unnamed.ScrollCallback;
import unnamed.ScrollLoadListener;

/**
 * The generic list: rows page by page as the end is reached, a Home button, a note when it is
 * empty or failed. A row opens its action; a module page opened so may ask for a reload (261).
 */
public class CListView extends LinearLayout {

	/**
	 * Receives every onScroll of the list unchanged: first visible position, visible count and
	 * total count.
	 */
	public final ScrollCallback scrollCallback = new ScrollLoadListener(this);

	/**
	 * Created on the thread that builds the view, so results posted from the loading thread are
	 * shown there.
	 */
	private final Handler handler = new Handler();

	private final BaseActivity activity;

	private final ActionItem item;

	private final ListView listView;

	private final ContentListAdapter adapter;

	private final TextView footerView;

	private final TextView emptyView;

	private final View retryView;

	private final DataLoadedCallback loadedCallback = new ListRefreshCallback(this);

	private ListData listData;

	/**
	 * Page number sent with each request, starting at 1; loadData resets it to 1 and only
	 * prepareNextPage raises it.
	 */
	private int page = 1;

	/**
	 * -1 after each reset; otherwise the value last stored through setLastFirstItem.
	 */
	private int lastFirstItem = -1;

	/**
	 * Volatile because it is set on the loading thread and cleared on the UI thread in show();
	 * isLoading exposes it.
	 */
	private volatile boolean loading;

	/**
	 * True makes the next show() clear the adapter before adding rows. loadData sets it back to
	 * true, and only setReload can make it false.
	 */
	private volatile boolean reload = true;

	private final Runnable loadRunnable = new Runnable() {
		@Override
		public void run() {
			// Marks the request as in flight until show() clears it on the UI thread.
			CListView.this.loading = true;
			ListData data = null;
			try {
				// Requests the current page; an exception leaves data null, which show() reports
				// as an unreachable server.
				data = ApiClient.loadListData(CListView.this.activity, CListView.this.item, "", CListView.this.page, 0, "");
			}
			catch (Exception e) {
				ApiClient.log("ZhuiDebug", "list: " + e);
			}
			final ListData loaded = data;
			CListView.this.handler.post(new Runnable() {
				@Override
				public void run() {
					show(loaded);
				}
			});
		}
	};

	public CListView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.item = item;
		Button home = new Button(activity);
		home.setId(R.id.clist_home);
		home.setText(R.string.viewer_home);
		home.setOnClickListener(new MainNavClickListener(this));
		addView(home);
		this.emptyView = new TextView(activity);
		this.emptyView.setId(R.id.clist_empty);
		this.emptyView.setText(R.string.no_content);
		this.emptyView.setVisibility(GONE);
		addView(this.emptyView);
		LinearLayout retry = new LinearLayout(activity);
		retry.setId(R.id.clist_retry);
		TextView note = new TextView(activity);
		note.setId(R.id.clist_retry_tv_note);
		retry.addView(note);
		retry.setVisibility(GONE);
		this.retryView = retry;
		addView(retry);
		this.listView = new ListView(activity);
		this.listView.setId(R.id.clist_items);
		this.adapter = new ContentListAdapter(this, activity);
		this.footerView = new TextView(activity);
		this.footerView.setId(R.id.clist_footer);
		this.footerView.setText(R.string.loading_more);
		this.footerView.setVisibility(GONE);
		// Height 0 with weight 1 lets the list take the space left over after the Home button, the
		// notes and the footer.
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(this.footerView);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				CListView.this.scrollCallback.onScroll(first, visible, total);
			}
		});
		this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				open((ContentItem) CListView.this.adapter.getItem(position));
			}
		});
		// Replaces any reloadCallback the activity held, so reloads reach the most recently built
		// list.
		activity.reloadCallback = new ListLoadCallback(this);
		loadData(this, activity);
	}

	/** Opens a row's action; a module page is opened for its result. */
	public void open(ContentItem row) {
		// Rows without actions do nothing; otherwise only the first action is used.
		if (row.actions.isEmpty()) {
			return;
		}
		ActionItem action = row.actions.get(0);
		// Type 3001 sets a ListReloadResultListener on the activity before OpenPageTask runs, so
		// the opened page's result can reach this list.
		if (action.actionType == 3001) {
			this.activity.resultListener = new ListReloadResultListener(this, action);
			new OpenPageTask(this.activity, action, "", 1, null, null, null).execute();
			return;
		}
		ActionLauncher.launch(this.activity, action, null);
	}

	/** Adds the loaded page (after a reload, in place of the rows), or shows why it failed. */
	void show(ListData data) {
		// Cleared first, even on failure, so a later scroll or reload can start another request.
		this.loading = false;
		this.footerView.setVisibility(GONE);
		// A failure keeps the rows already shown and leaves listData unchanged; only the retry
		// note appears.
		if (data == null || !data.status.success) {
			this.retryView.setVisibility(VISIBLE);
			((TextView) findViewById(R.id.clist_retry_tv_note)).setText(data == null ? this.activity.getString(R.string.error_server_unreachable) : data.status.message);
			return;
		}
		this.listData = data;
		this.retryView.setVisibility(GONE);
		// Example: after loadData, reload is true, so page 1 replaces every row; once reload has
		// been set false, page 2's rows are appended after page 1's.
		if (this.reload) {
			this.adapter.items.clear();
		}
		this.adapter.items.addAll(data.contentItems);
		this.adapter.notifyDataSetChanged();
		// The empty note depends on the total row count, so an empty later page does not show it
		// while earlier rows remain.
		this.emptyView.setVisibility(this.adapter.items.isEmpty() ? VISIBLE : GONE);
		this.loadedCallback.onDataLoaded();
	}

	/** Loads the first page again. */
	public static void loadData(CListView view, BaseActivity activity) {
		// Page, position and reload are reset before the thread starts, so the worker requests
		// page 1.
		view.page = 1;
		view.lastFirstItem = -1;
		view.reload = true;
		// Each call starts a new thread, even while a load is running.
		new Thread(view.loadRunnable).start();
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static ActionItem getItem(CListView view) {
		return view.item;
	}

	public static ListData getListData(CListView view) {
		return view.listData;
	}

	public static ContentListAdapter getListAdapter(CListView view) {
		return view.adapter;
	}

	public static ContentListAdapter getAdapter(CListView view) {
		return view.adapter;
	}

	public static View getEmptyView(CListView view) {
		return view.emptyView;
	}

	public static View getRetryView(CListView view) {
		return view.retryView;
	}

	public static int getLastFirstItem(CListView view) {
		return view.lastFirstItem;
	}

	public static void setLastFirstItem(CListView view, int first) {
		view.lastFirstItem = first;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static int getPageCount(CListView view) {
		// Reports 1 until the first successful page arrives, so paging code sees a single page
		// before then.
		return view.listData == null ? 1 : view.listData.pageInfo.pageCount;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void setReload(CListView view, boolean reload) {
		view.reload = reload;
	}

	public static void prepareNextPage(CListView view) {
		view.page++;
	}

	public static View getFooterView(CListView view) {
		return view.footerView;
	}

	public static Runnable getLoadRunnable(CListView view) {
		return view.loadRunnable;
	}
}
