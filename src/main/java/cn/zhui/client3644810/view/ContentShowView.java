/*
 * Shows server content or an external URL in a WebView and keeps its own navigation history. init
 * builds the WebView, the bottom tool bar and two floating buttons, and wires their listeners and
 * the activity's reload, content and menu callbacks. It then pushes the start step onto
 * historyback and runs LoadContentTask on a new thread. back() and forward() move steps between
 * the two history stacks, and show() either loads a URL in the WebView or fetches server content
 * for the step's url and NavID. getHtml wraps the loaded webcontent in a page styled from the
 * saved preferences, and reloadMenu rebuilds the options menu from those same preferences.
 */
package cn.zhui.client3644810.view;

import java.util.Stack;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ContentActionDialogClickListener;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApprovalResult;
import unnamed.BackButtonListener;
import unnamed.CloseOptionsMenuListener;
import unnamed.ContentDownloadListener;
import unnamed.ContentShowCallback;
import unnamed.ContentShowMenuHelper;
import unnamed.ContentTouchListener;
import unnamed.BackButtonDragListener;
import unnamed.ContentWebViewClient;
import unnamed.DialogShowTask;
import unnamed.ForwardButtonListener;
import unnamed.HistoryItem;
import unnamed.HtmlPage;
import unnamed.LoadContentTask;
import unnamed.LoadingDialog;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.RefreshButtonListener;
import unnamed.ReloadCallback;
import unnamed.ContentShareClickListener;
import unnamed.ShowImageToggleListener;
import unnamed.TextSizeMenuListener;

/**
 * A content page of the server: its HTML in a WebView, a tool bar (back, forward, refresh), a
 * floating back button that can be dragged, a menu button, and the options menu of the page.
 */
public class ContentShowView extends RelativeLayout {

	public BaseActivity context;
	public ActionItem actionItem;
	public SharedPreferences prefs;
	public Handler mHandler = new Handler();
	public Runnable loadContent;
	public boolean loading;
	/**
	 * Reset to 1 whenever another server step is shown or the page is refreshed.
	 */
	public int CurrentPage = 1;
	/**
	 * A string flag; refresh() sets it to "1".
	 */
	public String Refresh = "0";
	public String url = "";
	public String NavID = "";
	public boolean NightMode;
	/**
	 * getHtml wraps whatever this holds in the page template.
	 */
	public StringBuilder webcontent = new StringBuilder();
	public HtmlPage contentshowInfo;
	/**
	 * The activity's screen width minus 40 pixels, set in init.
	 */
	public int screenwidth;
	public int screenHeight;
	public ProgressDialog progressDialog;
	public AlertDialog dialog;
	public WebView webView;
	public View toolbar;
	public View menu;
	public View goback;
	public ImageView forward;
	public float downX;
	public float moveX;
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;
	public boolean IsOrgURL;
	/**
	 * The top of historyback is the step on screen: back moves it to historyforward, and forward
	 * moves it back again.
	 */
	public Stack<HistoryItem> historyback = new Stack<HistoryItem>();
	public Stack<HistoryItem> historyforward = new Stack<HistoryItem>();
	public String OrgURL = "";
	/**
	 * Null when the page has no URL.
	 */
	public String webUrl;
	/**
	 * Null until set from outside; reloadMenu does nothing until then.
	 */
	public Menu mMenu;

	public ContentShowView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
		this.context = activity;
		this.actionItem = item;
		this.prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		// Example: 680 on a screen 720 pixels wide.
		this.screenwidth = activity.screenWidth - 40;
		this.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		this.progressDialog = LoadingDialog.create(activity);
		this.loadContent = new LoadContentTask(this);
		this.OrgURL = page.url;
		// An empty page URL leaves webUrl null rather than empty.
		this.webUrl = page.url.length() > 0 ? page.url : null;
		this.webView = new WebView(activity);
		this.webView.setId(R.id.content_web);
		addView(this.webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		LinearLayout bar = new LinearLayout(activity);
		ImageView back = button(bar, R.id.content_back, R.drawable.web_ic_back);
		this.forward = button(bar, R.id.content_forward, R.drawable.nexticon_gray);
		ImageView refresh = button(bar, R.id.content_refresh, R.drawable.web_ic_refresh);
		button(bar, R.id.content_share, R.drawable.share_icon).setOnClickListener(new ContentShareClickListener(this, item, page));
		this.toolbar = bar;
		LayoutParams bottom = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		bottom.addRule(ALIGN_PARENT_BOTTOM);
		addView(bar, bottom);
		// Rows 0 and 1 place the back and menu buttons one tenth of the screen height apart, both
		// hidden at first.
		this.goback = floating(R.id.content_goback, R.drawable.web_ic_back, 0);
		this.menu = floating(R.id.content_menu, R.drawable.web_ic_menu, 1);
		this.webView.setWebViewClient(new ContentWebViewClient(this, page));
		this.webView.setDownloadListener(new ContentDownloadListener(this));
		this.webView.setOnTouchListener(new ContentTouchListener(this, item));
		this.goback.setOnTouchListener(new BackButtonDragListener(this));
		back.setOnClickListener(new BackButtonListener(this));
		this.forward.setOnClickListener(new ForwardButtonListener(this));
		refresh.setOnClickListener(new RefreshButtonListener(this));
		this.menu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ContentShowView.this.context.openOptionsMenu();
			}
		});
		activity.setActionBarTitle(page.title);
		activity.reloadCallback = new ReloadCallback(this);
		activity.contentCallback = new ContentShowCallback(this);
		activity.menuHelper = new ContentShowMenuHelper(this);
		// The initial step records the current url field so that back() can return to it.
		this.historyback.push(new HistoryItem(this.url, true, false));
		this.progressDialog.show();
		new Thread(this.loadContent).start();
	}

	private ImageView button(LinearLayout bar, int id, int image) {
		ImageView button = new ImageView(getContext());
		button.setId(id);
		button.setImageResource(image);
		// Width 0 with weight 1 gives each tool bar button an equal share of the bar's width.
		bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return button;
	}

	private View floating(int id, int image, int row) {
		ImageView button = new ImageView(getContext());
		button.setId(id);
		button.setImageResource(image);
		button.setVisibility(GONE);
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_RIGHT);
		// Example: on a screen 1280 pixels high, row 0 sits 640 pixels from the top and row 1 at
		// 640 + 128 = 768; screenHeight must be set before this runs, as init does.
		params.topMargin = this.screenHeight / 2 + row * this.screenHeight / 10;
		addView(button, params);
		return button;
	}

	/** Shows the step before the current one. */
	public void back() {
		// Needs at least two steps on historyback: pop removes the current step and peek reads the
		// one before it.
		this.historyforward.push(this.historyback.pop());
		show(this.historyback.peek());
	}

	public void forward() {
		// The WebView's own forward history comes first; the stored steps are used only when it
		// has none.
		if (this.webView.canGoForward()) {
			this.webView.goForward();
		}
		else if (!this.historyforward.isEmpty()) {
			this.historyback.push(this.historyforward.pop());
			show(this.historyback.peek());
		}
	}

	private void show(HistoryItem step) {
		// Steps flagged isOrgUrl go straight to the WebView and clear IsOrgURL; other steps set
		// url and NavID and fetch from page 1 on a new thread.
		if (step.isOrgUrl) {
			this.IsOrgURL = false;
			this.webUrl = step.url;
			this.webView.loadUrl(step.url);
		}
		else {
			this.url = step.url;
			this.NavID = step.navId;
			this.CurrentPage = 1;
			this.progressDialog.show();
			new Thread(this.loadContent).start();
		}
		// The forward icon is grey exactly when no stored step is left to go forward to.
		this.forward.setImageResource(this.historyforward.isEmpty() ? R.drawable.nexticon_gray : R.drawable.nexticon);
	}

	/** Loads the current part again from the server. */
	public void refresh() {
		this.Refresh = "1";
		this.CurrentPage = 1;
		this.progressDialog.show();
		new Thread(this.loadContent).start();
	}

	public void reloadMenu(boolean hasOrgUrl) {
		if (this.mMenu == null) {
			return;
		}
		// Cleared first, so repeated calls do not duplicate the items.
		this.mMenu.clear();
		this.mMenu.add(R.string.textSizeSetting).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		// Each label reflects the stored value: NightMode defaults to false, NoOptimize to 0 and
		// ShowImg to 1.
		this.mMenu.add(this.prefs.getBoolean("NightMode", false) ? R.string.NightModeOff : R.string.NightModeOn).setOnMenuItemClickListener(new NightModeToggleListener(this));
		this.mMenu.add(this.prefs.getInt("NoOptimize", 0) == 0 ? R.string.NoOptimizeOff : R.string.NoOptimizeOn).setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
		this.mMenu.add(this.prefs.getInt("ShowImg", 1) == 0 ? R.string.ShowImageOff : R.string.ShowImageOn).setOnMenuItemClickListener(new ShowImageToggleListener(this));
		if (hasOrgUrl) {
			this.mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
		}
		this.mMenu.add(R.string.close).setOnMenuItemClickListener(new CloseOptionsMenuListener(this));
	}

	/** The loaded content as a page, in the chosen text size, colours and with or without images. */
	public String getHtml() {
		// Example: a stored TextAppearance_Large gives 20px, Medium gives 17px, and anything else,
		// including the default Small, gives 14px.
		int size = this.prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		String font = size == android.R.style.TextAppearance_Large ? "20px" : size == android.R.style.TextAppearance_Medium ? "17px" : "14px";
		// The colours follow the NightMode field, not the preference that reloadMenu reads.
		String colours = this.NightMode ? "background:#222222;color:#bbbbbb;" : "";
		// ShowImg 0 hides every img element through CSS; the default of 1 leaves images shown.
		String images = this.prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "";
		return "<html><head><meta charset=\"utf-8\"><style>body{font-size:" + font + ";" + colours + "}" + images + "</style></head><body>" + this.webcontent + "</body></html>";
	}

	/** Offers the actions of a failed load, then a retry unless the result forbids it (from any thread). */
	public void showActionDialog(BaseActivity activity, ApprovalResult result) {
		CharSequence[] options = ActionLauncher.choices(activity, result, R.string.close);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog).setTitle(result.message).setItems(options, new ContentActionDialogClickListener(this, result, activity, options));
		// The builder is prepared on the calling thread, and the show is handed to DialogShowTask
		// through mHandler, which was created along with the view.
		this.mHandler.post(new DialogShowTask(this, builder));
	}
}
