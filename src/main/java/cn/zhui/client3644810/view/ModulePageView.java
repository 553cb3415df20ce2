/*
 * Hosts one server module page in a FrameLayout that stacks a hidden WebView under a scrolling
 * ModulePageLayout background. bind must come first: it stores the activity, action and page,
 * builds both layers and calls reload, which shows a loading dialog and runs ModuleLoader on a new
 * thread. onLoadSuccess posts ModuleContentUpdater to a main-looper handler, so display changes
 * happen on the UI thread. The static getters and setters expose the private state to those helper
 * classes, each of which holds this view.
 */
package cn.zhui.client3644810.view;


import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApprovalResult;
import unnamed.Callback;
import unnamed.LoadingDialog;
import unnamed.ModuleContentUpdater;
import unnamed.ModuleData;
import unnamed.ModuleDownloadListener;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleLoadCallback;
import unnamed.ModuleLoader;
import unnamed.ModuleStartCallback;
import unnamed.ModuleWebViewClient;
import unnamed.PageResult;

/**
 * A module page of the server: loads the module of the page and shows it, HTML in the WebView or
 * native content drawn by ModulePageLayout over the module's background.
 */
public class ModulePageView extends FrameLayout {

	/** Reloads the module: the screen's refresh of an embedded page. */
	public final Callback reloadCallback = new ModuleLoadCallback(this);

	/**
	 * Uses the main looper, so anything posted here runs on the UI thread whatever thread posts
	 * it. getHandler and getErrorHandler both return it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	private BaseActivity activity;

	private ActionItem item;

	private PageResult page;

	private ModuleData moduleData;

	/**
	 * Volatile, so a write on one thread is seen by a read on another.
	 */
	private volatile boolean loading;

	private WebView webView;

	private FrameLayout backgroundView;

	private ModulePageLayout renderer;

	private Dialog progressDialog;

	private ModuleLoader loader;

	public ModulePageView(Context context) {
		super(context);
		// createInstance must precede any use of CookieSyncManager.getInstance, so it is done as
		// soon as the view exists.
		CookieSyncManager.createInstance(context);
	}

	/** Builds the page's views and starts loading its module. */
	public void bind(BaseActivity activity, ActionItem item, PageResult page) {
		this.activity = activity;
		this.item = item;
		this.page = page;
		setId(R.id.module_page);
		this.webView = new WebView(activity);
		this.webView.getSettings().setJavaScriptEnabled(true);
		// The page loads without fetching remote images until this setting is cleared.
		this.webView.getSettings().setBlockNetworkImage(true);
		this.webView.setWebViewClient(new ModuleWebViewClient(this));
		this.webView.setDownloadListener(new ModuleDownloadListener(this));
		// Starts hidden and takes no space, so only the native layer shows until something makes
		// the WebView visible.
		this.webView.setVisibility(GONE);
		addView(this.webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.backgroundView = new FrameLayout(activity);
		ScrollView scroll = new ScrollView(activity);
		this.renderer = new ModulePageLayout(activity, new ModuleStartCallback(this));
		scroll.addView(this.renderer);
		this.backgroundView.addView(scroll);
		// Added after the WebView, so in this FrameLayout the background layer draws on top of it.
		addView(this.backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The loader must exist before reload runs, because reload starts it on a thread.
		this.loader = new ModuleLoader(this);
		// The activity's refresh now goes to ModuleRetryCallback, not to this view's public
		// reloadCallback; a later bind on another view replaces it.
		activity.reloadCallback = new unnamed.ModuleRetryCallback(this);
		reload(this);
	}

	/** Offers the actions of a refused load, then a retry unless the status forbids it. */
	public void showResult(BaseActivity activity, ApprovalResult status) {
		// The same items array goes to the click listener, so a tapped index maps back to the text
		// shown.
		CharSequence[] items = ActionLauncher.choices(activity, status, 0);
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog).setTitle(status.message).setItems(items, new ModuleItemClickListener(this, status, activity, items)).show();
	}

	public static void reload(ModulePageView view) {
		// Each reload makes a new dialog and overwrites the field, so getProgressDialog returns
		// the latest one.
		view.progressDialog = LoadingDialog.create(view.activity);
		view.progressDialog.show();
		// The same ModuleLoader instance runs on a fresh thread each time.
		new Thread(view.loader).start();
	}

	/** Shows the loaded module, on the main thread. */
	public static void onLoadSuccess(ModulePageView view) {
		view.handler.post(new ModuleContentUpdater(view));
	}

	public static void refreshView(ModulePageView view) {
		// Remeasures and then redraws after the content has changed size.
		view.requestLayout();
		view.invalidate();
	}

	public static ModuleData getModuleData(ModulePageView view) {
		return view.moduleData;
	}

	public static void setResult(ModulePageView view, ModuleData data) {
		view.moduleData = data;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static String getModuleId(ModulePageView view) {
		// Needs bind to have run first, or page is null and this throws.
		return view.page.moduleId;
	}

	public static String getModuleParam(ModulePageView view) {
		return view.page.moduleParam;
	}

	public static View getBackgroundView(ModulePageView view) {
		return view.backgroundView;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModulePageLayout getRenderer(ModulePageView view) {
		return view.renderer;
	}

	public static Dialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Runnable getRetryRunnable(ModulePageView view) {
		return view.loader;
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	public static Handler getErrorHandler(ModulePageView view) {
		return view.handler;
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}
}
