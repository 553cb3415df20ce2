/*
 * Lists an item's comments page by page, with a filter button that reloads the list and a text box
 * whose text a worker sends. Loading runs on new threads started here with helper runnables that
 * are given this view, and the public static accessors expose its fields and state to those
 * helpers. When a page arrives, updateLoadState posts the render and a state reset to the
 * main-looper handler. pageIndex, pageCount, loading, refreshing and listView.hasMore together
 * decide whether scrolling to the end asks for the next page. The constructor also installs this
 * view's result listener and reload callback on the activity.
 */
package cn.zhui.client3644810.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.CommentDialogDismisser;
import unnamed.AppConfig;
import unnamed.Callback;
import unnamed.CommentItem;
import unnamed.CommentListAdapter;
import unnamed.CommentListConfig;
import unnamed.CommentListLoader;
import unnamed.CommentListRefresher;
import unnamed.CommentListRenderer;
import unnamed.CommentLoadRunnable;
import unnamed.CommentPage;
import unnamed.CommentRefreshRunnable;
import unnamed.CommentReloadRunnable;
import unnamed.CommentResultListener;
import unnamed.CommentSendRunnable;

/**
 * The comments of an item (action 221, or 222 where comments are approved): a page of 20 at a
 * time, a filter between all and own comments, and a box to comment or reply.
 */
public class WeShopCommentListView extends LinearLayout {

	/** The list, which knows whether its last page is shown. */
	public static class CommentListView extends ListView {

		/**
		 * True when the page shown is the last one (pageIndex equals pageCount), which stops the
		 * scroll listener from loading further pages.
		 */
		public boolean hasMore;

		public CommentListView(Context context) {
			super(context);
		}
	}

	/** Loads the next page when the end of the list comes into view. */
	public class ScrollListener implements AbsListView.OnScrollListener {

		/**
		 * Copied from listView.hasMore after each page is rendered (see updateLoadState); while
		 * true, scrolling loads nothing.
		 */
		public boolean endReached;

		@Override
		public void onScrollStateChanged(AbsListView view, int state) {
		}

		@Override
		public void onScroll(AbsListView view, int first, int visible, int total) {
			// Asks for the next page only when rows exist and the last row is in view, e.g. first
			// 15 plus visible 5 reaches total 20, no load is running, the end isn't marked and
			// hasMore is still false.
			if (total > 0 && first + visible >= total && !loading && !endReached && !listView.hasMore) {
				loadPage(pageIndex + 1);
			}
		}
	}

	final BaseActivity activity;

	final ActionItem request;

	/**
	 * Bound to the main looper, so runnables posted from loading threads touch the views on the UI
	 * thread.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());

	final ProgressDialog progressDialog;

	final ArrayList<CommentItem> comments = new ArrayList<CommentItem>();

	CommentListAdapter adapter;

	final CommentListView listView;

	final ScrollListener scrollListener = new ScrollListener();

	/**
	 * This config and adapterConfig get the same list address in the constructor; only
	 * adapterConfig goes to the adapter.
	 */
	final CommentListConfig listConfig = new CommentListConfig();

	final CommentListConfig adapterConfig = new CommentListConfig();

	CommentPage commentPage;

	/**
	 * 1-based page last asked for; loadPage and refreshComments set it before their threads start.
	 */
	int pageIndex = 1;

	/**
	 * Number of pages, taken from page 1's result in updateLoadState or set through setTotalCount;
	 * starts at 1.
	 */
	int pageCount = 1;

	/**
	 * Volatile so that writes through setLoading, from whatever thread, are seen by onScroll;
	 * while true, scrolling starts no second load.
	 */
	volatile boolean loading;

	boolean refreshing;

	boolean selfOnly;

	final ImageView filterButton;

	final EditText inputText;

	/**
	 * Reply prefix and ids below are set and read only through the static accessors.
	 */
	String replyPrefix;

	long replyUserId;

	long replyCommentId;

	public final CommentResultListener resultListener = new CommentResultListener(this);

	public WeShopCommentListView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		// Replaces whatever listener and callback the activity held, so only the latest comment
		// list receives its results and reload requests.
		activity.resultListener = this.resultListener;
		activity.reloadCallback = new Callback() {
			@Override
			public void onCallback() {
				// Posted so the refresh starts on the main thread whatever thread calls back.
				handler.post(new CommentRefreshRunnable(WeShopCommentListView.this));
			}
		};
		this.request = item;
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog.setMessage(activity.getString(R.string.loading));
		// request must be assigned first, since getBaseUrl reads its action type and param.
		this.listConfig.url = getBaseUrl(this);
		this.adapterConfig.url = this.listConfig.url;
		this.filterButton = new ImageView(activity);
		this.filterButton.setId(R.id.comment_filter);
		this.filterButton.setImageResource(R.drawable.btn_comment_self_btn);
		this.filterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is shown before the worker starts, so it stays up while the filter
				// reload runs.
				progressDialog.show();
				new Thread(new CommentLoadRunnable(WeShopCommentListView.this)).start();
			}
		});
		addView(this.filterButton);
		this.listView = new CommentListView(activity);
		this.listView.setId(R.id.comment_list);
		this.adapter = new CommentListAdapter(this, activity, this.adapterConfig, this.comments);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnScrollListener(this.scrollListener);
		// Height 0 with weight 1 lets the list take the space left after the filter button and the
		// input bar.
		addView(this.listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout bar = new LinearLayout(activity);
		this.inputText = new EditText(activity);
		this.inputText.setId(R.id.comment_input);
		this.inputText.setBackgroundResource(R.drawable.background_money_input2);
		bar.addView(this.inputText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(activity);
		send.setId(R.id.comment_send);
		send.setText(R.string.send);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Whitespace-only input counts as empty, so only text with a visible character
				// starts a send thread.
				if (TextUtils.isEmpty(inputText.getText().toString().trim())) {
					Toast.makeText(getContext(), R.string.comment_empty, Toast.LENGTH_SHORT).show();
					return;
				}
				new Thread(new CommentSendRunnable(WeShopCommentListView.this)).start();
			}
		});
		bar.addView(send);
		addView(bar);
		// The first page loads as the last step, once every view and listener exists.
		loadPage(1);
	}

	void loadPage(int page) {
		// Set before the thread starts so that a scroll event in the meantime can't start a second
		// load.
		this.loading = true;
		this.pageIndex = page;
		new Thread(new CommentListLoader(this)).start();
	}

	public static BaseActivity getActivity(WeShopCommentListView v) {
		return v.activity;
	}

	public static BaseActivity getContext(WeShopCommentListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopCommentListView v) {
		return v.handler;
	}

	public static ProgressDialog getProgressDialog(WeShopCommentListView v) {
		return v.progressDialog;
	}

	public static ArrayList<CommentItem> getCommentItems(WeShopCommentListView v) {
		return v.comments;
	}

	public static CommentListAdapter getCommentAdapter(WeShopCommentListView v) {
		return v.adapter;
	}

	public static void setCommentAdapter(WeShopCommentListView v, CommentListAdapter adapter) {
		v.adapter = adapter;
	}

	public static CommentListView getListView(WeShopCommentListView v) {
		return v.listView;
	}

	public static ScrollListener getScrollListener(WeShopCommentListView v) {
		return v.scrollListener;
	}

	public static CommentListConfig getAdapterConfig(WeShopCommentListView v) {
		return v.adapterConfig;
	}

	public static CommentListConfig getListConfig(WeShopCommentListView v) {
		return v.listConfig;
	}

	/** The list's address: its kind, then the shop and the group ("&shopId=..&groupId=.."). */
	public static String getBaseUrl(WeShopCommentListView v) {
		// actionParam is appended with no separator, so it must bring its own leading '&'.
		return AppConfig.getServerUrl(v.activity, "") + "/weshop/item/WsCommentList." + AppConfig.pageExtension + "?type=" + v.request.actionType + v.request.actionParam;
	}

	public static ActionItem getRequest(WeShopCommentListView v) {
		return v.request;
	}

	public static CommentPage getCommentPage(WeShopCommentListView v) {
		return v.commentPage;
	}

	public static void setCommentPage(WeShopCommentListView v, CommentPage page) {
		v.commentPage = page;
	}

	public static int getPageIndex(WeShopCommentListView v) {
		return v.pageIndex;
	}

	/** The page that the filter loaded, which tells whether the list pages on. */
	public static void setPageIndex(WeShopCommentListView v, int index) {
		v.pageIndex = index;
		// E.g. index 3 with pageCount 3 sets hasMore true and so ends paging; index 2 leaves it
		// false.
		v.listView.hasMore = index == v.pageCount;
	}

	public static int getLastPageIndex(WeShopCommentListView v) {
		return v.pageCount;
	}

	public static void setTotalCount(WeShopCommentListView v, int count) {
		v.pageCount = count;
	}

	public static void setLoading(WeShopCommentListView v, boolean loading) {
		v.loading = loading;
	}

	public static boolean isRefreshing(WeShopCommentListView v) {
		return v.refreshing;
	}

	public static boolean isSelfOnly(WeShopCommentListView v) {
		return v.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView v, boolean selfOnly) {
		v.selfOnly = selfOnly;
	}

	/** Shows the loaded page (called from the loading threads). */
	public static void updateLoadState(final WeShopCommentListView v) {
		if (v.pageIndex == 1) { // page 1 again after a reload: the list pages on from it
			// pageCount comes from the result only on page 1; with a count of 1, hasMore turns
			// true at once and the list never asks for page 2.
			v.pageCount = v.commentPage.page.pageCount;
			v.listView.hasMore = v.pageIndex == v.pageCount;
		}
		// Both runnables run in posting order on the main thread, so endReached is copied only
		// after the page is rendered.
		v.handler.post(new CommentListRenderer(v));
		v.handler.post(new Runnable() {
			@Override
			public void run() {
				v.refreshing = false;
				v.scrollListener.endReached = v.listView.hasMore;
			}
		});
	}

	/** Loads page 1 again. */
	public static void refreshComments(WeShopCommentListView v) {
		// refreshing is set before the thread starts and cleared by the runnable that
		// updateLoadState posts.
		v.refreshing = true;
		v.pageIndex = 1;
		new Thread(new CommentListRefresher(v)).start();
	}

	public static void reloadComments(WeShopCommentListView v) {
		// Unlike refreshComments, this starts no thread; it only posts CommentReloadRunnable to
		// the main thread.
		v.handler.post(new CommentReloadRunnable(v));
	}

	public static void showErrorToast(WeShopCommentListView v, Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showMessage(WeShopCommentListView v, BaseActivity activity, String message) {
		// The OK button's listener is given this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog).setTitle(message).setPositiveButton(R.string.ok, new CommentDialogDismisser(v)).show();
	}

	public static ImageView getFilterButton(WeShopCommentListView v) {
		return v.filterButton;
	}

	public static EditText getInputEditText(WeShopCommentListView v) {
		return v.inputText;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView v) {
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static String getReplyPrefix(WeShopCommentListView v) {
		return v.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView v, String prefix) {
		v.replyPrefix = prefix;
	}

	public static long getReplyUserId(WeShopCommentListView v) {
		return v.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView v, long id) {
		v.replyUserId = id;
	}

	public static long getReplyCommentId(WeShopCommentListView v) {
		return v.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView v, long id) {
		v.replyCommentId = id;
	}
}
