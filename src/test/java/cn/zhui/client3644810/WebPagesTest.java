/*
 * Drives content pages, embedded web views and the HTML-mode screen under Robolectric, against the
 * AppRunner test server, whose data some tests edit to force failures. Each test opens a screen
 * from a group row or from a hand-built ActionItem intent. It then acts on the WebView by calling
 * its shadowed clients directly: shouldOverrideUrlLoading, doUpdateVisitedHistory,
 * onReceivedError, the download listener and the chrome client's file chooser. The static helpers
 * tap, touch, upload and download wrap those shadow calls so tests read as user steps. dialog()
 * reads whichever alert was shown last, so a check on it must come after the step that raised it.
 */
package cn.zhui.client3644810;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3644810.view.ContentShowView;
import cn.zhui.client3644810.view.ModulePageView;
import unnamed.DensityUtil;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends ShopTestBase {

	/**
	 * setup() takes the activity built from groupRow's intent through create, start and resume and
	 * makes it visible, so the page has begun loading before the test acts.
	 */
	BaseActivity openRow(String title) throws Exception {
		return Robolectric.buildActivity(BaseActivity.class, groupRow(title)).setup().get();
	}

	ContentShowView content(BaseActivity activity) throws Exception {
		// The condition needs a first child of touchLayer whose html is non-empty, so callers get
		// a view whose first page has arrived, not just an attached one. The cast throws
		// ClassCastException if the row put some other view there.
		until(() -> activity.touchLayer.getChildCount() > 0 && html((ContentShowView) activity.touchLayer.getChildAt(0)).length() > 0);
		return (ContentShowView) activity.touchLayer.getChildAt(0);
	}

	static WebViewClient client(WebView web) {
		// The client is read back from the shadow, so tests call the same callbacks the view would
		// receive instead of loading real URLs.
		return shadowOf(web).getWebViewClient();
	}

	static AlertDialog dialog() {
		// Returns the most recently shown alert. It is null before any alert and stays on an older
		// one until a newer one appears.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static void tap(View view) {
		// Both events go straight to the view at local (1,1), skipping the window, so parent
		// layouts never get a chance to intercept; touch below goes through the decor view
		// instead.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** A finger on the view through the window: down, a move by dy, up. */
	static void touch(Activity activity, View view, int dy) {
		// Runs posted main-thread work before getLocationInWindow, so the position read is the
		// laid-out one.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			// DOWN lands one pixel inside the view's top-left corner, and MOVE and UP are shifted
			// by dy. A dy of 0 is a tap in place; -60 drags upward 60 pixels. Going through the
			// decor view lets parents intercept as they would for a real finger.
			activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + 1 + (action == MotionEvent.ACTION_DOWN ? 0 : dy), 0));
		}
		// Lets handlers posted by the gesture run before the caller asserts.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Asks the page's chrome client for a file and answers with the chooser's result. */
	static String upload(Activity activity, WebView web, String file) {
		// The one-element array lets the anonymous callback hand its value out of the inner class.
		final Uri[] chosen = new Uri[1];
		((MyWebChromeClient) shadowOf(web).getWebChromeClient()).openFileChooser(new ValueCallback<Uri>() {
			@Override
			public void onReceiveValue(Uri value) {
				chosen[0] = value;
			}
		}, "image/*");
		// The chooser must have started an activity for result; that request is answered with
		// RESULT_OK and the file as data, which must reach the ValueCallback. If nothing was
		// started, the null request makes this line throw.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(file)));
		// String.valueOf turns an unanswered callback into the text null, so the caller's equality
		// check fails instead of throwing.
		return String.valueOf(chosen[0]);
	}

	void download(Activity activity, WebView web, String url) throws Exception {
		// Empty user agent, disposition and MIME type with length 1. The code must answer with a
		// confirmation dialog, because the next line presses that dialog's positive button.
		shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "", 1);
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		// The confirmed download is handed off as a started activity whose data string is exactly
		// the URL.
		assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void contentPageShowsTheServerHtmlAndFollowsItsLinks() throws Exception {
		BaseActivity activity = openRow("资讯");
		ContentShowView view = content(activity);
		assertEquals("资讯", activity.titleView.getText().toString());
		until(() -> html(view).contains("本周资讯"));
		// The image is asked for at screenWidth minus 40: a 480-pixel screen gives w=440.
		assertTrue(html(view).contains("/image/news1.png?w=" + (activity.screenWidth - 40)));
		// A content: link loads another part into the same view and records its NavID, which is
		// checked next.
		client(view.webView).shouldOverrideUrlLoading(view.webView, "content:url=sale&NavID=2");
		until(() -> html(view).contains("全场满100减20"));
		assertEquals("2", view.NavID);
		// Back and forward walk the view's own page history: back returns to the news page,
		// forward to the sale page.
		activity.findViewById(R.id.content_back).performClick();
		until(() -> html(view).contains("本周资讯"));
		activity.findViewById(R.id.content_forward).performClick();
		until(() -> html(view).contains("全场满100减20"));
		// action: links are consumed (true) and start an activity. A plain https link returns
		// false, so the WebView loads it itself.
		assertTrue(client(view.webView).shouldOverrideUrlLoading(view.webView, "action:0"));
		assertEquals(401, started(activity).actionType);
		assertFalse(client(view.webView).shouldOverrideUrlLoading(view.webView, "https://news.example.com/a"));
		// The text after actionitems: reaches the started action as a Group parameter.
		client(view.webView).shouldOverrideUrlLoading(view.webView, "actionitems:feedback");
		assertEquals("&Group=feedback", started(activity).actionParam);
		activity.findViewById(R.id.content_share).performClick();
		assertEquals("资讯", shadowOf(activity).getNextStartedActivity().getStringExtra("Title"));
	}

	@Test
	public void postAndPersonRowsOpenTheirPages() throws Exception {
		BaseActivity post = openRow("茶庄微博");
		until(() -> texts(post.touchLayer).contains("今天的新茶到了，欢迎品尝。"));
		BaseActivity person = openRow("茶庄店主");
		until(() -> texts(person.touchLayer).contains("小爱茶庄店主"));
	}

	@Test
	public void failedLoadsOfferTheirActionsAndARetry() throws Exception {
		// The members-only row is refused; the refusal comes as a list dialog titled with the
		// server's message.
		openRow("会员专区");
		until(() -> dialog() != null && dialog().getListView() != null);
		assertEquals("请先登录后查看", shadowOf(dialog()).getTitle().toString());
		ContentShowView view = content(openRow("资讯"));
		// Removing the sale part makes the next content link fail. The removed object is kept so
		// it can be put back before the retry.
		JSONObject parts = server.data.getJSONObject("webPages").getJSONObject("sites").getJSONObject("news").getJSONObject("parts");
		JSONObject sale = (JSONObject) parts.remove("sale");
		client(view.webView).shouldOverrideUrlLoading(view.webView, "content:url=sale");
		until(() -> dialog().getListView() != null && "内容不存在".equals(shadowOf(dialog()).getTitle().toString()));
		parts.put("sale", sale);
		// Item 0 of the failure dialog repeats the request, which now succeeds because the part
		// was restored.
		shadowOf(dialog()).clickOnItem(0);
		until(() -> html(view).contains("全场满100减20"));
	}

	@Test
	public void menuTogglesReloadAndTheFloatingBackCloses() throws Exception {
		BaseActivity activity = openRow("资讯");
		ContentShowView view = content(activity);
		// Menu items are addressed by position: 1 is night mode, 3 hides images, 4 opens the site
		// root in another activity. Reordering the menu breaks these indices.
		RoboMenu menu = new RoboMenu(activity);
		activity.onPrepareOptionsMenu(menu);
		assertEquals("夜间模式", menu.getItem(1).getTitle().toString());
		((RoboMenuItem) menu.getItem(1)).click();
		// Night mode re-renders the html with a dark background and is also saved in prefs under
		// NightMode.
		until(() -> html(view).contains("background:#222222") && !view.loading);
		assertTrue(view.prefs.getBoolean("NightMode", false));
		((RoboMenuItem) menu.getItem(3)).click();
		until(() -> html(view).contains("img{display:none}"));
		((RoboMenuItem) menu.getItem(4)).click();
		assertEquals("https://news.example.com/", shadowOf(activity).getNextStartedActivity().getDataString());
		download(activity, view.webView, "https://news.example.com/a.pdf");
		// A tap on the page hides the toolbar; tapping the floating goback button then finishes
		// the activity.
		tap(view.webView);
		assertEquals(View.GONE, view.toolbar.getVisibility());
		tap(view.goback);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void embeddedWebViewKeepsHistoryShowsErrorsAndAsks() throws Exception {
		BaseActivity activity = openRow("官网");
		WebView web = activity.innerWebView;
		assertEquals("https://www.example.com/", shadowOf(web).getLastLoadedUrl());
		assertFalse(client(web).shouldOverrideUrlLoading(web, "https://www.example.com/b"));
		// Two history updates, a Jump.aspx on the test server and then a real page, leave only one
		// entry in historyback.
		client(web).doUpdateVisitedHistory(web, server.url() + "/Jump.aspx?to=1", false);
		client(web).doUpdateVisitedHistory(web, "https://www.example.com/b", false);
		assertEquals(1, activity.innerWebView.historyback.size());
		// The error's description reaches the user as a toast once settle has run.
		client(web).onReceivedError(web, -2, "net::ERR", "https://www.example.com/c");
		settle();
		assertEquals("网页加载出错：net::ERR", ShadowToast.getTextOfLatestToast());
		download(activity, web, "https://www.example.com/f.apk");
		assertEquals("content://f/1", upload(activity, web, "content://f/1"));
	}

	@Test
	public void aModulePageLinkWithNoAppForItStaysOnThePage() throws Exception {
		unnamed.ActionItem item = new unnamed.ActionItem();
		item.actionType = 3001;
		unnamed.PageResult page = new unnamed.PageResult(new unnamed.JsonNode(new JSONObject("{moduleId:'notice',moduleParam:'&Module=notice'}")));
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item).putExtra("ModulePage", page)).setup().get();
		settle();
		WebView web = ModulePageView.getWebView((ModulePageView) screen.findViewById(R.id.module_page));
		// checkActivities(true) makes starting an activity with no matching app throw. The client
		// must still report the mailto link as handled, so the WebView does not load it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(client(web).shouldOverrideUrlLoading(web, "mailto:shop@example.com"));
	}

	@Test
	@Config(qualifiers = "w40dp-h600dp")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void htmlModeKeepsASplashIconThatNeedsNoScaling() throws Exception {
		HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, groupRow("网页版")).setup().get();
		until(() -> activity.webView != null);
		ImageView splash = (ImageView) activity.findViewById(R.id.html_splash);
		assertFalse(((BitmapDrawable) splash.getDrawable()).getBitmap().isRecycled());
		// With native graphics on a 40dp-wide screen, the splash bitmap must stay unrecycled. The
		// cache file is named from DensityUtil.hash of the splash URL with w=0&h=0, and it must
		// not be empty.
		assertTrue(activity.getFileStreamPath("ZHUI_ICONCACHE_" + DensityUtil.hash(server.url() + "/image/splash.png?w=0&h=0") + ".png").length() > 0);
	}

	@Test
	public void htmlModeShowsSplashThenThePageWithItsButtons() throws Exception {
		HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, groupRow("网页版")).setup().get();
		until(() -> activity.webView != null);
		assertEquals("https://m.example.com/", shadowOf(activity.webView).getLastLoadedUrl());
		assertTrue(activity.getFileStreamPath("ZHUI_ICONCACHE_" + DensityUtil.hash(server.url() + "/image/splash.png?w=0&h=0") + ".png").exists());
		View splash = activity.findViewById(R.id.html_splash);
		// A splash click starts the news source and hides the splash.
		splash.performClick();
		assertEquals("news", started(activity).sourceId);
		assertEquals(View.GONE, splash.getVisibility());
		// Out of touch mode a click comes from a key: it asks to log out.
		activity.findViewById(R.id.html_home).performClick();
		assertEquals("注销当前账号并退出吗？", alertMessage());
		assertEquals("content://f/2", upload(activity, activity.webView, "content://f/2"));
	}

	@Test
	public void htmlModeFloatingBackMovesWithTheHideBarAndATapDoesOneThing() throws Exception {
		// Touch mode is on here, so the home button pressed by touch asks to quit instead of
		// asking to log out as in the key path above.
		org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, groupRow("网页版")).setup().get();
		until(() -> activity.webView != null);
		activity.findViewById(R.id.html_splash).performClick();
		View hide = activity.findViewById(R.id.html_hide), back = activity.findViewById(R.id.html_back), show = activity.findViewById(R.id.html_show);
		assertSame(hide.getParent(), back.getParent());
		// Dragging the hide bar up 60 pixels carries the back button with it (same parent, same
		// top) and shows it. A touch with no movement then swaps back for show.
		touch(activity, hide, -60);
		assertEquals(hide.getTop(), back.getTop());
		assertEquals(View.VISIBLE, back.getVisibility());
		assertEquals(View.GONE, show.getVisibility());
		touch(activity, hide, 0);
		assertEquals(View.GONE, back.getVisibility());
		assertEquals(View.VISIBLE, show.getVisibility());
		// A tap on the page brings the back button back.
		tap(activity.webView);
		assertEquals(View.VISIBLE, back.getVisibility());
		touch(activity, activity.findViewById(R.id.html_home), 0);
		assertEquals("确定要退出吗？", alertMessage());
	}
}
