/*
 * Runs the app as a single web page. onCreate stacks, in one FrameLayout, the page (a button bar
 * over the WebView), the floating buttons, a progress spinner and a white splash image on top,
 * then fetches the HTML-mode settings on a background thread. The result is posted to the main
 * thread and handed to start. On success start stores it, loads the icon into the splash,
 * schedules the splash's hide animation and starts HtmlModeHost on another thread. The static
 * getters and setters give those helper classes the private views and touch state.
 */
package cn.zhui.client3644810;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import unnamed.ApiClient;
import unnamed.HideAnimationTask;
import unnamed.HtmlModeConfig;
import unnamed.HtmlModeHost;
import unnamed.IconLoaderTask;

/**
 * The app as one web page (HTML mode): a splash with the app's icon, then the server's start
 * page in a WebView with a top bar and floating back, hide and show buttons.
 */
public class HtmlModeActivity extends Activity {

	/**
	 * Static, but replaced by a fresh one-count latch in every onCreate, so a latch that an
	 * earlier instance already counted down does not carry over.
	 */
	private static CountDownLatch splashLatch = new CountDownLatch(1);

	public String lastUrl = "";
	public String currentUrl = "";
	public HtmlModeConfig params = new HtmlModeConfig();
	/**
	 * pageConfig and splashConfig start as the same default object as params, and start points all
	 * three at the loaded config.
	 */
	public HtmlModeConfig pageConfig = this.params;
	public HtmlModeConfig splashConfig = this.params;
	public WebView webView;
	public Handler handler;

	private LinearLayout topBar;
	private ImageView backButton, forwardButton, refreshButton, homeButton, menuButton, closeButton;
	private View showButton, hideButton, loadingView, splashView;
	private Runnable hideSplashTask;
	private ValueCallback uploadMessage;
	private int maxBottom;
	private int lastY;
	private boolean touching, moved, splashLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.handler = new Handler();
		// The screen height in pixels; the floating buttons are placed by fractions of it.
		this.maxBottom = getResources().getDisplayMetrics().heightPixels;
		splashLatch = new CountDownLatch(1);
		FrameLayout root = new FrameLayout(this);
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		LinearLayout bar = new LinearLayout(this);
		bar.setId(R.id.html_top_bar);
		// ids and images are parallel arrays: entry i gives the i-th bar button its id and image,
		// so they must keep the same length and order. Width 0 with weight 1 splits the bar
		// evenly.
		int[] ids = { R.id.html_forward, R.id.item_content, R.id.html_menu, R.id.html_close };
		int[] images = { R.drawable.nexticon, R.drawable.web_ic_refresh, R.drawable.web_ic_menu, R.drawable.web_ic_close };
		for (int i = 0; i < ids.length; i++) {
			ImageView button = new ImageView(this);
			button.setId(ids[i]);
			button.setImageResource(images[i]);
			bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		page.addView(bar);
		WebView web = new WebView(this);
		web.setId(R.id.html_web);
		// Height 0 with weight 1 makes the WebView fill the height below the bar.
		page.addView(web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(page);
		RelativeLayout floats = new RelativeLayout(this);
		// Later children of the FrameLayout draw on top, so the floating buttons overlay the page,
		// and the splash, added last, covers everything.
		this.hideButton = floating(floats, R.id.html_hide, R.drawable.web_ic_hide, 0, 0);
		// Clickable, so that its drag listener, which returns false, gets the rest of the touch.
		this.hideButton.setClickable(true);
		floating(floats, R.id.html_back, R.drawable.web_ic_back, 0, R.id.html_hide);
		// Row 1 puts the home button one tenth of the screen height below the back and hide row,
		// on the right edge.
		floating(floats, R.id.html_home, R.drawable.web_ic_back, 1, 0);
		// The show button takes the same spot as the hide button and starts hidden.
		this.showButton = floating(floats, R.id.html_show, R.drawable.web_ic_menu, 0, 0);
		this.showButton.setVisibility(View.GONE);
		root.addView(floats);
		this.loadingView = new ProgressBar(this);
		root.addView(this.loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		ImageView splash = new ImageView(this);
		splash.setId(R.id.html_splash);
		splash.setBackgroundColor(Color.WHITE);
		splash.setScaleType(ImageView.ScaleType.CENTER);
		this.splashView = splash;
		root.addView(splash);
		setContentView(root);
		// The settings request runs off the main thread. Only an IOException is caught; start then
		// gets null and shows the error text.
		new Thread(new Runnable() {
			@Override
			public void run() {
				HtmlModeConfig config = null;
				try {
					config = ApiClient.getHtmlMode(HtmlModeActivity.this);
				}
				catch (IOException e) {
					ApiClient.log("ZhuiDebug", "html mode: " + e);
				}
				final HtmlModeConfig loaded = config;
				// handler was created on the main thread in onCreate, so start runs there and may
				// touch views.
				HtmlModeActivity.this.handler.post(new Runnable() {
					@Override
					public void run() {
						start(loaded);
					}
				});
			}
		}).start();
	}

	/** A button on the right edge, or left of the button leftOf, in that row below the middle. */
	private View floating(RelativeLayout parent, int id, int image, int row, int leftOf) {
		ImageView button = new ImageView(this);
		button.setId(id);
		button.setImageResource(image);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// An anchor of 0 leaves LEFT_OF unset and aligns the button to the right edge. Any other
		// id drops the right-edge rule and places the button left of that view.
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, leftOf == 0 ? RelativeLayout.TRUE : 0);
		params.addRule(RelativeLayout.LEFT_OF, leftOf);
		// This is integer math: with maxBottom 1920, row 0 gives 960 and row 1 gives 960 + 1920/10
		// = 1152.
		params.topMargin = this.maxBottom / 2 + row * this.maxBottom / 10;
		parent.addView(button, params);
		return button;
	}

	void start(HtmlModeConfig config) {
		// A null config, when the request failed, shows R.string.errText, and a config whose
		// status failed shows the server's message. In either case nothing else starts.
		if (config == null || !config.status.success) {
			unnamed.ActionLauncher.showMessage(this, config == null ? getString(R.string.errText) : config.status.message, null);
			return;
		}
		this.params = config;
		this.pageConfig = config;
		this.splashConfig = config;
		// The icon loader gets its own copy of config.items.
		new IconLoaderTask(this, this, (ImageView) this.splashView, new ArrayList<Object>(config.items)).execute(ApiClient.getImageUrl(this, config.iconUrl, 0, 0));
		this.hideSplashTask = new HideAnimationTask(this);
		// Kept in hideSplashTask, so getHideSplashTask returns the exact Runnable posted here.
		this.handler.postDelayed(this.hideSplashTask, 3000);
		new Thread(new HtmlModeHost(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 answers a pending upload callback with the picked Uri, or with null when it
		// was cancelled or carried no data. The callback is cleared, so a later result for request
		// 1 is ignored until a new one is set.
		if (requestCode == 1 && this.uploadMessage != null) {
			this.uploadMessage.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
			this.uploadMessage = null;
		}
	}

	/**
	 * These static accessors give helper classes the private views and state. The button fields
	 * and the drag state (lastY, touching, moved) change only through them in the code here.
	 */
	public static void bindTopBar(HtmlModeActivity a, LinearLayout v) { a.topBar = v; }
	public static void bindBackButton(HtmlModeActivity a, ImageView v) { a.backButton = v; }
	public static void bindForwardButton(HtmlModeActivity a, ImageView v) { a.forwardButton = v; }
	public static void bindRefreshButton(HtmlModeActivity a, ImageView v) { a.refreshButton = v; }
	public static void bindHomeButton(HtmlModeActivity a, ImageView v) { a.homeButton = v; }
	public static void bindMenuButton(HtmlModeActivity a, ImageView v) { a.menuButton = v; }
	public static void bindCloseButton(HtmlModeActivity a, ImageView v) { a.closeButton = v; }
	public static ImageView getBackButton(HtmlModeActivity a) { return a.backButton; }
	public static ImageView getForwardButton(HtmlModeActivity a) { return a.forwardButton; }
	public static ImageView getRefreshButton(HtmlModeActivity a) { return a.refreshButton; }
	public static ImageView getHomeButton(HtmlModeActivity a) { return a.homeButton; }
	public static ImageView getCloseButton(HtmlModeActivity a) { return a.closeButton; }
	/** The bar beside the floating back button: the hide button. */
	public static View getBottomBar(HtmlModeActivity a) { return a.hideButton; }
	public static View getShowButton(HtmlModeActivity a) { return a.showButton; }
	public static View getHideButton(HtmlModeActivity a) { return a.hideButton; }
	public static View getLoadingView(HtmlModeActivity a) { return a.loadingView; }
	public static View getSplashView(HtmlModeActivity a) { return a.splashView; }
	public static Runnable getHideSplashTask(HtmlModeActivity a) { return a.hideSplashTask; }
	public static CountDownLatch getSplashLatch() { return splashLatch; }
	public static void setSplashLoaded(HtmlModeActivity a, boolean loaded) { a.splashLoaded = loaded; }
	public static ValueCallback getUploadMessage(HtmlModeActivity a) { return a.uploadMessage; }
	public static void setUploadMessage(HtmlModeActivity a, ValueCallback callback) { a.uploadMessage = callback; }
	public static int getMaxBottom(HtmlModeActivity a) { return a.maxBottom; }
	public static int getLastY(HtmlModeActivity a) { return a.lastY; }
	public static void setLastY(HtmlModeActivity a, int y) { a.lastY = y; }
	public static boolean isTouching(HtmlModeActivity a) { return a.touching; }
	public static void setTouching(HtmlModeActivity a, boolean touching) { a.touching = touching; }
	public static boolean hasMoved(HtmlModeActivity a) { return a.moved; }
	public static void setMoved(HtmlModeActivity a, boolean moved) { a.moved = moved; }
}
