/*
 * Builds a screen in code: a button bar above a web view that fills the rest of the height. The
 * web view then loads the image URL that ApiClient derives from the intent's "SourceID" extra. The
 * action button opens a list popup anchored to it, and each of its two rows is an ActionItem that
 * carries only an action type. The close button finishes the screen. The popup and web view are
 * public fields so the listener classes, each given this activity, can reach them. onDestroy
 * dismisses the popup before the window goes away.
 */
package cn.zhui.client3644810;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.FinishClickListener;
import unnamed.MenuAdapter;
import unnamed.ViewerActionClickListener;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerProgressChromeClient;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebViewClient;

/**
 * Shows the image of "SourceID" in a web view, with the load progress in the title bar. The
 * action button opens a popup: home and save the image.
 */
public class ImageViewerActivity extends Activity {

	public ListPopupWindow popup;

	public WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView; it lets the chrome client report
		// load progress in the title bar.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout bar = new LinearLayout(this);
		Button action = new Button(this);
		action.setId(R.id.viewer_action);
		action.setText(R.string.post_more);
		action.setOnClickListener(new ViewerActionClickListener(this));
		bar.addView(action);
		Button close = new Button(this);
		close.setId(R.id.viewer_close);
		close.setText(R.string.close);
		close.setOnClickListener(new FinishClickListener(this));
		bar.addView(close);
		bar.setOnTouchListener(new ViewerTouchListener(this));
		root.addView(bar);
		this.webView = new WebView(this);
		this.webView.getSettings().setBuiltInZoomControls(true);
		this.webView.setWebViewClient(new ViewerWebViewClient(this));
		this.webView.setWebChromeClient(new ViewerProgressChromeClient(this));
		this.webView.setOnTouchListener(new ViewerFocusTouchListener(this));
		// A height of 0 with weight 1 makes the web view take all the height left under the bar.
		root.addView(this.webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		// Each row gets only its type; its title and parameter stay unset.
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.actionType = type;
			items.add(item);
		}
		this.popup = new ListPopupWindow(this);
		// Anchoring to the action button places the popup against that button.
		this.popup.setAnchorView(action);
		this.popup.setAdapter(new MenuAdapter(this, this, items));
		this.webView.loadUrl(ApiClient.getSourceImageUrl(this, getSourceId(this)));
	}

	/**
	 * Null when the intent has no "SourceID" extra.
	 */
	public static String getSourceId(ImageViewerActivity activity) {
		return activity.getIntent().getStringExtra("SourceID");
	}

	@Override
	protected void onDestroy() {
		this.popup.dismiss();
		super.onDestroy();
	}
}
