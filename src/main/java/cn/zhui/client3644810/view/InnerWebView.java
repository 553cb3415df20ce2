/*
 * Wraps a WebView whose page events, chrome callbacks and downloads go to WebPageClient,
 * InnerWebChromeClient and DownloadStartListener, each given this view so it can reach the public
 * fields. The constructor wires all three once, and onUploadResult ends an upload by passing the
 * picked Uri to the stored mUploadMessage.
 */
package cn.zhui.client3644810.view;

import java.util.Stack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import unnamed.DownloadStartListener;
import unnamed.HistoryItem;
import unnamed.InnerWebChromeClient;
import unnamed.WebPageClient;

/**
 * A web page inside a screen: links go through ApiClient.handleUrl, errors and the finished
 * page show, downloads and location requests ask first, and uploads offer a chooser (request 1).
 */
public class InnerWebView extends WebView {

	/**
	 * The hosting screen; the constructor's cast means this view must be created with an Activity,
	 * or it throws ClassCastException.
	 */
	public Activity context;

	/**
	 * The page's pending upload callback; at most one is held, and onUploadResult delivers to it
	 * once and clears it.
	 */
	public ValueCallback mUploadMessage;

	public Handler mHandler = new Handler();

	public Stack<HistoryItem> historyback = new Stack<HistoryItem>();

	public String OrgTitle = "";

	/** The description of the last page error. */
	public String lastError = "";

	public InnerWebView(Context context) {
		this(context, null);
	}

	public InnerWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = (Activity) context;
		CookieSyncManager.createInstance(context);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setGeolocationEnabled(true);
		setWebViewClient(new WebPageClient(this));
		setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
		setDownloadListener(new DownloadStartListener(this));
	}

	/** Hands the chosen file (request 1) to the page that asked for it. */
	@SuppressWarnings("unchecked")
	public void onUploadResult(int resultCode, Intent data) {
		if (this.mUploadMessage != null) {
			// A cancelled chooser or a missing Intent still delivers null, so the page's upload
			// request is always answered.
			Uri uri = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
			this.mUploadMessage.onReceiveValue(uri);
			// Cleared so that a second result cannot reach a callback that has already been
			// answered.
			this.mUploadMessage = null;
		}
	}
}
