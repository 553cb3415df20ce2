/*
 * Shows a list's entries in a ListView with a loading-more footer, loading pages on a background
 * thread and paging as the user scrolls. Scroll events go to scrollCallback and a long pull down
 * at the top goes to refreshCallback. reloadData resets the page state and starts loadTask on a
 * new thread, and showEmpty posts the update task back to the handler. The static accessors expose
 * the page counters, the busy and reset flags, the result and the two item lists to those helper
 * classes, and finishUpdate hands the last result to the activity.
 */
package cn.zhui.client3644810.view;

import java.util.ArrayList;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApprovalResult;
import unnamed.CListFullLoadListener;
import unnamed.CListFullLoadTask;
import unnamed.CListFullScrollListener;
import unnamed.CListFullUpdateTask;
import unnamed.Callback;
import unnamed.CardItem;
import unnamed.ContentItem;
import unnamed.ListData;
import unnamed.ScrollCallback;

/**
 * The full list: the list's entries or cards, page after page as the end is reached; a pull down
 * at the top loads it again.
 */
public class CListFullView extends LinearLayout {

	/** Pages at the end of the list. */
	public final ScrollCallback scrollCallback = new CListFullScrollListener(this);

	/** Loads the list again: the pull down at the top. */
	public final Callback refreshCallback = new CListFullLoadListener(this);

	/**
	 * Created with the view, so posted tasks run on the looper of the thread that built it.
	 */
	private final Handler handler = new Handler();

	private final BaseActivity activity;

	private final ActionItem item;

	private final ListView listView;

	private final TextView loadingView;

	private final Runnable loadTask = new CListFullLoadTask(this);

	/**
	 * Handed out by getLatestItems and getLatestCards; the view itself never changes these lists.
	 */
	private final ArrayList<ContentItem> latestItems = new ArrayList<ContentItem>();

	private final ArrayList<CardItem> latestCards = new ArrayList<CardItem>();

	private ListData result;

	private int currentPage = 1;

	/**
	 * -1 until set; reloadData puts it back to -1.
	 */
	private int lastIndex = -1;

	private float downY;

	/**
	 * Volatile because it is written through setLoading and showApproval and read by pull on touch
	 * events, so a change from any thread is seen at once.
	 */
	private volatile boolean busy;

	/**
	 * True at start, so the first page replaces rather than adds.
	 */
	private boolean reset = true;

	private boolean loaded;

	public CListFullView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.item = item;
		this.listView = new ListView(activity);
		this.listView.setId(R.id.clist_items);
		// Height 0 with weight 1 lets the list take all space left over by the footer below it.
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		this.loadingView = new TextView(activity);
		this.loadingView.setId(R.id.clist_footer);
		this.loadingView.setText(R.string.loading_more);
		this.loadingView.setVisibility(GONE);
		addView(this.loadingView);
		this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Only the positions go on; the scroll state is ignored.
				CListFullView.this.scrollCallback.onScroll(first, visible, total);
			}
		});
		this.listView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// pull always returns false, so the list still scrolls and handles clicks
				// normally.
				return pull(event);
			}
		});
		this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object entry = parent.getAdapter().getItem(position);
				// Only entries with at least one action react, and only their first action runs;
				// cards and action-less entries do nothing.
				if (entry instanceof ContentItem && !((ContentItem) entry).actions.isEmpty()) {
					ActionLauncher.launch(CListFullView.this.activity, ((ContentItem) entry).actions.get(0), null);
				}
			}
		});
		// Set before the first load so the activity's reload reaches this view.
		activity.reloadCallback = new unnamed.CListFullUpdateListener(this);
		reloadData(this);
	}

	/** A pull down of a third of the screen while the top row shows loads the list again. */
	boolean pull(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			this.downY = event.getY();
		}
		else if (event.getActionMasked() == MotionEvent.ACTION_UP && this.listView.getFirstVisiblePosition() == 0
				&& event.getY() - this.downY > getResources().getDisplayMetrics().heightPixels / 3 && !this.busy) {
			this.refreshCallback.onCallback();
		}
		return false;
	}

	/** A refused load: its message is the list's one row. */
	public void showApproval(ApprovalResult status) {
		// Clears busy so pulling and paging can load again, and hides the footer; the status
		// itself is not read here.
		this.busy = false;
		this.loadingView.setVisibility(GONE);
	}

	/** Loads the first page again, replacing what is shown. */
	public static void reloadData(CListFullView view) {
		view.currentPage = 1;
		view.lastIndex = -1;
		view.reset = true;
		// Each call starts a fresh thread running the same loadTask.
		new Thread(view.loadTask).start();
	}

	/** Shows the loaded page, on the main thread. */
	public static void showEmpty(CListFullView view) {
		view.handler.post(new CListFullUpdateTask(view));
	}

	public static void finishUpdate(CListFullView view) {
		view.activity.applyListData(view.result);
	}

	public static void prepareLoad(CListFullView view) {
		// Only moves the page counter; no load is started here.
		view.currentPage++;
	}

	/** Busy: a load runs. */
	public static void setLoading(CListFullView view, boolean busy) {
		view.busy = busy;
	}

	public static boolean isLoading(CListFullView view) {
		return view.busy;
	}

	/** Reset: the next page replaces the lists instead of adding to them. */
	public static void setReset(CListFullView view, boolean reset) {
		view.reset = reset;
	}

	public static boolean isReset(CListFullView view) {
		return view.reset;
	}

	public static BaseActivity getContext(CListFullView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CListFullView view) {
		return view.item;
	}

	public static String getParams(CListFullView view) {
		return "";
	}

	public static int getCurrentPage(CListFullView view) {
		return view.currentPage;
	}

	public static int getTotalPages(CListFullView view) {
		// Reports 1 until a result has arrived, so a list with no result yet counts as one page.
		return view.result == null ? 1 : view.result.pageInfo.pageCount;
	}

	public static int getLastIndex(CListFullView view) {
		return view.lastIndex;
	}

	public static void setLastIndex(CListFullView view, int index) {
		view.lastIndex = index;
	}

	public static ListData getResult(CListFullView view) {
		return view.result;
	}

	public static void setResult(CListFullView view, ListData result) {
		view.result = result;
	}

	public static void setLoaded(CListFullView view, boolean loaded) {
		view.loaded = loaded;
	}

	public static ArrayList<ContentItem> getLatestItems(CListFullView view) {
		return view.latestItems;
	}

	public static ArrayList<CardItem> getLatestCards(CListFullView view) {
		return view.latestCards;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static int getAdapterLayout(CListFullView view) {
		return R.layout.image_text_row;
	}

	public static View getLoadingView(CListFullView view) {
		return view.loadingView;
	}

	public static Runnable getLoadTask(CListFullView view) {
		return view.loadTask;
	}
}
