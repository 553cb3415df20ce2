/*
 * Shows a bar of filter items above a three-column grid, fetching pages on a background thread
 * behind a progress dialog. reloadData resets to page one, shows the dialog and starts
 * fetchRunnable; showResult posts GridRefreshRunnable to the handler to draw the fetched result.
 * Picking a filter through setSelectedAction records its index and actionParam, which are read
 * back through getSelectedIndex and getExtraParam. A refused fetch ends in showFailure, which
 * closes the dialog and offers the status's actions.
 */
package cn.zhui.client3644810.view;

import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApprovalResult;
import unnamed.CardItem;
import unnamed.ContentItem;
import unnamed.FilterItemAdapter;
import unnamed.GridDialogClickListener;
import unnamed.GridFetchRunnable;
import unnamed.GridRefreshRunnable;
import unnamed.ListData;
import unnamed.LoadingDialog;

/** The square grid: a bar of filters over square cells of the list's items or cards. */
public class CListGridView extends LinearLayout {

	private final Handler handler = new Handler();

	private final BaseActivity activity;

	/**
	 * The action item the view was built for; getParams hands it out.
	 */
	private final ActionItem params;

	private final LinearLayout filterBar;

	private final GridView gridView;

	private final Dialog progressDialog;

	private final Runnable fetchRunnable = new GridFetchRunnable(this);

	private final ArrayList<ContentItem> items = new ArrayList<ContentItem>();

	private final ArrayList<CardItem> cards = new ArrayList<CardItem>();

	/**
	 * Kept as the caller's list itself, so indexOf in setSelectedAction searches the same objects.
	 */
	private List<ActionItem> actions = new ArrayList<ActionItem>();

	private ListData result;

	private int page = 1;

	/**
	 * -1 until a filter is chosen.
	 */
	private int selectedIndex = -1;

	/**
	 * Empty until a filter is chosen.
	 */
	private String extraParam = "";

	private boolean reload = true;

	private boolean firstLoad = true;

	/**
	 * Volatile so a change from another thread is seen at once.
	 */
	private volatile boolean loading;

	public CListGridView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.params = item;
		this.filterBar = new LinearLayout(activity);
		this.filterBar.setId(R.id.clist_filters);
		addView(this.filterBar);
		this.gridView = new GridView(activity);
		this.gridView.setId(R.id.clist_grid);
		this.gridView.setNumColumns(3);
		addView(this.gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.progressDialog = LoadingDialog.create(activity);
		// The first fetch starts as soon as the view is built.
		reloadData(this);
	}

	/** Builds the filter bar. */
	public void initActionBar(List<ActionItem> actions) {
		updateActionBar(this, actions);
	}

	/** A refused load: its actions, then a retry unless the status forbids it. */
	public void showFailure(BaseActivity activity, ApprovalResult status) {
		// The dialog closes and loading clears first, so the loading state ends before the choices
		// appear.
		this.progressDialog.dismiss();
		this.loading = false;
		CharSequence[] choices = ActionLauncher.choices(activity, status, 0);
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog).setTitle(status.message).setItems(choices, new GridDialogClickListener(this, status, activity, choices)).show();
	}

	public static void updateActionBar(CListGridView view, List<ActionItem> actions) {
		view.actions = actions;
		// Old filters go first, so calling it again replaces the bar.
		view.filterBar.removeAllViews();
		// The adapter gets a copy; the view keeps the original in actions.
		FilterItemAdapter adapter = new FilterItemAdapter(view, new ArrayList<ActionItem>(actions));
		for (int i = 0; i < adapter.getCount(); i++) {
			view.filterBar.addView(adapter.getView(i, null, view.filterBar));
		}
	}

	/** Shows the fetched page, on the main thread. */
	public static void showResult(CListGridView view) {
		// Posting puts the redraw on the looper of the thread that built the view, whatever thread
		// calls this.
		view.handler.post(new GridRefreshRunnable(view));
	}

	/** The filter becomes the current one; its parameters go with the next fetch. */
	public static void setSelectedAction(CListGridView view, ActionItem action) {
		// A filter not in actions gives -1, the same value as no selection.
		view.selectedIndex = view.actions.indexOf(action);
		view.extraParam = action.actionParam;
	}

	/** Fetches the first page again, replacing what is shown. */
	public static void reloadData(CListGridView view) {
		view.page = 1;
		view.reload = true;
		view.progressDialog.show();
		new Thread(view.fetchRunnable).start();
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	public static Dialog getProgressDialog(CListGridView view) {
		return view.progressDialog;
	}

	public static Runnable getFetchRunnable(CListGridView view) {
		return view.fetchRunnable;
	}

	public static Handler getHandler(CListGridView view) {
		return view.handler;
	}

	public static ListData getResult(CListGridView view) {
		return view.result;
	}

	public static void setResult(CListGridView view, ListData result) {
		view.result = result;
	}

	public static ActionItem getParams(CListGridView view) {
		return view.params;
	}

	public static String getExtraParam(CListGridView view) {
		return view.extraParam;
	}

	public static ArrayList<ContentItem> getItems(CListGridView view) {
		return view.items;
	}

	public static ArrayList<CardItem> getCards(CListGridView view) {
		return view.cards;
	}

	public static int getPage(CListGridView view) {
		return view.page;
	}

	public static void setPage(CListGridView view, int page) {
		view.page = page;
	}

	public static void setFirstLoad(CListGridView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static boolean isReload(CListGridView view) {
		return view.reload;
	}

	public static void setReload(CListGridView view, boolean reload) {
		view.reload = reload;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}

	public static GridView getGridView(CListGridView view) {
		return view.gridView;
	}

	/** Three cells a row. */
	public static int getCellSize(CListGridView view) {
		// Integer division: a 1080-pixel screen gives 360-pixel cells.
		return view.activity.screenWidth / 3;
	}
}
