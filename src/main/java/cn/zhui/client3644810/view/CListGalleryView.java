/*
 * Shows a strip of category tabs above a horizontal gallery, loading pages on a background thread
 * behind a loading dialog. reload resets to page one, shows a fresh dialog and starts
 * loadRunnable; postUpdate then runs on the handler, binding a new selection listener to the
 * current listData before GalleryUpdateRunnable draws the page. Choosing a tab through
 * setCurrentItem records its index and actionParam, which are read back through getSelectedIndex
 * and getQueryParam. The static accessors share the page counter, flags, lists and dialog with
 * those helper classes.
 */
package cn.zhui.client3644810.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Gallery;
import android.widget.LinearLayout;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApprovalResult;
import unnamed.CardItem;
import unnamed.ContentItem;
import unnamed.GalleryHandler;
import unnamed.GalleryItemSelectedListener;
import unnamed.GalleryLoadRunnable;
import unnamed.GalleryUpdateRunnable;
import unnamed.ItemChoiceListener;
import unnamed.ListData;
import unnamed.LoadingDialog;
import unnamed.TextListAdapter;

/**
 * The carousel list: a tab strip of the list's categories over a gallery of its entries or cards,
 * which loads the next page when its last entry is selected.
 */
public class CListGalleryView extends LinearLayout {

	public final GalleryHandler handler = new GalleryHandler(this);

	private final BaseActivity activity;

	private final ActionItem actionItem;

	private final Gallery gallery;

	private final LinearLayout tabStrip;

	private final Runnable loadRunnable = new GalleryLoadRunnable(this);

	private final ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();

	private final ArrayList<CardItem> cardItems = new ArrayList<CardItem>();

	/**
	 * Replaced, not copied, by refreshCategories; setCurrentItem looks tabs up in it.
	 */
	private ArrayList<ActionItem> categories = new ArrayList<ActionItem>();

	private ListData listData;

	private Dialog loadingDialog;

	private int page = 1;

	/**
	 * Starts at 0, the first tab.
	 */
	private int selectedIndex;

	/**
	 * Empty until a tab is chosen.
	 */
	private String queryParam = "";

	/**
	 * Volatile so a change from another thread is seen at once by readers.
	 */
	private volatile boolean loading;

	private boolean reset = true;

	private boolean initialLoad = true;

	public CListGalleryView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.actionItem = item;
		this.tabStrip = new LinearLayout(activity);
		this.tabStrip.setId(R.id.clist_tabs);
		addView(this.tabStrip);
		this.gallery = new Gallery(activity);
		this.gallery.setId(R.id.clist_gallery);
		addView(this.gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Set before the first load so the activity's reload reaches this view.
		activity.reloadCallback = new unnamed.GalleryDataCallback(this);
		reload(this);
	}

	/** Shows the tabs of the first page. */
	public void showCategories(ArrayList<ActionItem> categories) {
		refreshCategories(this, categories);
	}

	/** Offers the actions of a refused load, then a retry unless the status forbids it. */
	public void showResult(BaseActivity activity, ApprovalResult status) {
		// The listener gets the same array the dialog shows, so a picked index maps to the same
		// label.
		CharSequence[] items = ActionLauncher.choices(activity, status, 0);
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog).setTitle(status.message).setItems(items, new ItemChoiceListener(this, status, activity, items)).show();
	}

	public static void refreshCategories(CListGalleryView view, ArrayList<ActionItem> categories) {
		view.categories = categories;
		// Old tabs go first, so calling it again replaces the strip instead of adding to it.
		view.tabStrip.removeAllViews();
		TextListAdapter adapter = new TextListAdapter(view, categories);
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each tab is built fresh, with no view to reuse.
			view.tabStrip.addView(adapter.getView(i, null, view.tabStrip));
		}
	}

	/** Loads the first page again, replacing what is shown. */
	public static void reload(CListGalleryView view) {
		view.page = 1;
		view.reset = true;
		// A new dialog each reload; the reference to the previous one is dropped.
		view.loadingDialog = LoadingDialog.create(view.activity);
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/** Shows the loaded page, on the main thread; the gallery pages by this page's size. */
	public static void postUpdate(final CListGalleryView view) {
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				// A new listener each time, tied to the listData current when this runs, so it
				// reads the page just loaded.
				view.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(view, view.listData));
				// Called directly, not posted, so the update happens inside this same main-thread
				// task.
				new GalleryUpdateRunnable(view).run();
			}
		});
	}

	/** A tab becomes the current one: its parameters filter the list. */
	public static void setCurrentItem(CListGalleryView view, ActionItem tab) {
		// A tab not in the list gives -1 from indexOf, which is clamped to 0, the first tab.
		view.selectedIndex = Math.max(0, view.categories.indexOf(tab));
		view.queryParam = tab.actionParam;
	}

	public static int getSelectedIndex(CListGalleryView view) {
		return view.selectedIndex;
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static Dialog getLoadingDialog(CListGalleryView view) {
		return view.loadingDialog;
	}

	public static void setLoadingDialog(CListGalleryView view, Dialog dialog) {
		view.loadingDialog = dialog;
	}

	public static Runnable getLoadRunnable(CListGalleryView view) {
		return view.loadRunnable;
	}

	public static int getPage(CListGalleryView view) {
		return view.page;
	}

	public static void setPage(CListGalleryView view, int page) {
		view.page = page;
	}

	public static void incrementPage(CListGalleryView view) {
		view.page++;
	}

	public static int getPageCount(CListGalleryView view) {
		// Reports 1 until the first page arrives.
		return view.listData == null ? 1 : view.listData.pageInfo.pageCount;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isReset(CListGalleryView view) {
		return view.reset;
	}

	public static void setReset(CListGalleryView view, boolean reset) {
		view.reset = reset;
	}

	public static void setInitialLoad(CListGalleryView view, boolean initialLoad) {
		view.initialLoad = initialLoad;
	}

	public static ListData getListData(CListGalleryView view) {
		return view.listData;
	}

	public static void setListData(CListGalleryView view, ListData data) {
		view.listData = data;
	}

	public static ActionItem getActionItem(CListGalleryView view) {
		return view.actionItem;
	}

	public static String getQueryParam(CListGalleryView view) {
		return view.queryParam;
	}

	public static ArrayList<ContentItem> getContentItems(CListGalleryView view) {
		return view.contentItems;
	}

	public static ArrayList<CardItem> getCardItems(CListGalleryView view) {
		return view.cardItems;
	}

	public static Gallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	/** Entries are three fifths of the screen wide and four thirds of that high. */
	public static int getImageWidth(CListGalleryView view) {
		// Integer arithmetic: a 720-pixel screen gives 720*3/5 = 432 wide, and getImageHeight
		// gives 432*4/3 = 576 high.
		return view.activity.screenWidth * 3 / 5;
	}

	public static int getImageHeight(CListGalleryView view) {
		return getImageWidth(view) * 4 / 3;
	}
}
