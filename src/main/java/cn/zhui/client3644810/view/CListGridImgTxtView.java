/*
 * Shows a list's entries in a two-column grid of image and title cells, loading pages on a
 * background thread. refreshGrid resets to page one, shows the dialog and starts loadTask, which
 * fetches the current page and posts show back to the handler. show merges the page into items,
 * records the page count and signals loadedCallback. The scroll listener and the activity's reload
 * callback reach the counters and flags through the static accessors, and the adapter only sees
 * entries once setItems copies them in.
 */
package cn.zhui.client3644810.view;

import java.util.ArrayList;
import java.util.List;

import android.app.Dialog;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CListGridLoadListener;
import unnamed.CListGridRefreshListener;
import unnamed.CListGridScrollListener;
import unnamed.ContentItem;
import unnamed.DataLoadedCallback;
import unnamed.ListAdapter;
import unnamed.ListData;
import unnamed.LoadingDialog;

/** The image+text grid: two columns of entries, the next page when the end is reached. */
public class CListGridImgTxtView extends LinearLayout {

	/** The cells: image over title, the full list's entries without their content. */
	public static class GridAdapter extends ListAdapter {
		private final BaseActivity activity;

		GridAdapter(BaseActivity activity) {
			// Starts with an empty list; setItems supplies the entries.
			super(null, activity, R.layout.image_text_row, new ArrayList<ContentItem>());
			this.activity = activity;
		}

		public void setItems(List<ContentItem> items) {
			// Copies the list, so later changes to the caller's list stay out of the grid until
			// the next call.
			this.items = new ArrayList<ContentItem>(items);
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View cell, ViewGroup parent) {
			if (cell == null) {
				cell = LayoutInflater.from(this.activity).inflate(R.layout.image_text_row, null);
				// The content text is hidden once, when the cell is first inflated; reused cells
				// keep it hidden.
				cell.findViewById(R.id.content).setVisibility(GONE);
			}
			ContentItem item = this.items.get(position);
			// Image width is half the screen, one of the two columns; a 1080-pixel screen gives
			// 540.
			this.activity.imageLoader.loadImage(this.activity, item.imageUrl, (ImageView) cell.findViewById(R.id.icon), this.activity.defaultImage, this.activity.screenWidth / 2, 0, null, 0);
			((TextView) cell.findViewById(R.id.title)).setText(Html.fromHtml(item.title));
			return cell;
		}
	}

	public final AbsListView.OnScrollListener scrollListener = new CListGridScrollListener(this);

	private final Handler handler = new Handler();

	private final BaseActivity activity;

	private final ActionItem item;

	private final GridAdapter gridAdapter;

	private final Dialog loadingDialog;

	private final DataLoadedCallback loadedCallback = new CListGridRefreshListener(this);

	private final ArrayList<ContentItem> items = new ArrayList<ContentItem>();

	private int currentPage = 1;

	private int totalPages = 1;

	private int lastIndex = -1;

	private volatile boolean busy;

	private boolean reset = true;

	private final Runnable loadTask = new Runnable() {
		@Override
		public void run() {
			// Set on the loading thread; show clears it on the handler's thread.
			CListGridImgTxtView.this.busy = true;
			ListData data = null;
			try {
				data = ApiClient.loadListData(CListGridImgTxtView.this.activity, CListGridImgTxtView.this.item, "", CListGridImgTxtView.this.currentPage, 0, "");
			}
			catch (Exception e) {
				ApiClient.log("ZhuiDebug", "grid: " + e);
			}
			// A final copy so the posted task can read it.
			final ListData page = data;
			CListGridImgTxtView.this.handler.post(new Runnable() {
				@Override
				public void run() {
					show(page);
				}
			});
		}
	};

	public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		GridView grid = new GridView(activity);
		grid.setId(R.id.clist_grid);
		grid.setNumColumns(2);
		this.gridAdapter = new GridAdapter(activity);
		grid.setAdapter(this.gridAdapter);
		grid.setOnScrollListener(this.scrollListener);
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.loadingDialog = LoadingDialog.create(activity);
		activity.reloadCallback = new CListGridLoadListener(this);
		refreshGrid(this);
	}

	/** Adds the loaded page (after a reload, in place of the entries), or says why it failed. */
	void show(ListData page) {
		// The dialog closes and busy clears before the checks, so a failed load also ends the
		// loading state.
		this.loadingDialog.dismiss();
		this.busy = false;
		if (page == null || !page.status.success) {
			android.widget.Toast.makeText(this.activity, page == null ? this.activity.getString(R.string.error_server_unreachable) : page.status.message, android.widget.Toast.LENGTH_SHORT).show();
			return;
		}
		// After a reload the old entries go; otherwise the page is appended, so 20 shown plus a
		// 20-entry page 2 gives 40.
		if (this.reset) {
			this.items.clear();
		}
		this.items.addAll(page.contentItems);
		// Taken from every page, so the latest reply sets the page limit.
		this.totalPages = page.pageInfo.pageCount;
		this.loadedCallback.onDataLoaded();
		this.activity.applyListData(page);
	}

	/** Loads the first page again. */
	public static void refreshGrid(CListGridImgTxtView view) {
		view.currentPage = 1;
		view.lastIndex = -1;
		view.reset = true;
		// The dialog shows before the load thread starts; show dismisses it when the page arrives.
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	public static GridAdapter getGridAdapter(CListGridImgTxtView view) {
		return view.gridAdapter;
	}

	public static List<ContentItem> getItems(CListGridImgTxtView view) {
		return view.items;
	}

	public static int getLastIndex(CListGridImgTxtView view) {
		return view.lastIndex;
	}

	public static void setLastIndex(CListGridImgTxtView view, int index) {
		view.lastIndex = index;
	}

	public static int getCurrentPage(CListGridImgTxtView view) {
		return view.currentPage;
	}

	public static int getTotalPages(CListGridImgTxtView view) {
		return view.totalPages;
	}

	/** Busy: a load runs. */
	public static boolean isLoading(CListGridImgTxtView view) {
		return view.busy;
	}

	/** Reset: the next page replaces the entries. */
	public static void setReset(CListGridImgTxtView view, boolean reset) {
		view.reset = reset;
	}

	public static void prepareLoad(CListGridImgTxtView view) {
		// Only moves the page counter; no load starts here.
		view.currentPage++;
	}

	public static Dialog getLoadingDialog(CListGridImgTxtView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadTask(CListGridImgTxtView view) {
		return view.loadTask;
	}
}
