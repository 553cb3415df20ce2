/*
 * Base chrome client that holds a wrapped WebChromeClient for subclasses and declares three empty
 * openFileChooser forms. onShowFileChooser turns the array callback into a single-Uri callback and
 * calls the three-argument form with empty accept and capture strings. A subclass that overrides
 * that form therefore serves both ways a WebView asks for a file.
 */
package cn.zhui.client3644810;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The base of the app's chrome clients. It declares the three forms of openFileChooser that
 * the subclasses override; a WebView that asks through onShowFileChooser reaches them too.
 */
public class MyWebChromeClient extends WebChromeClient {

	protected final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
	}

	@Override
	public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params) {
		openFileChooser(new ValueCallback<Uri>() {
			@Override
			public void onReceiveValue(Uri uri) {
				// A null pick, for example a cancel, passes on as null; any other pick is wrapped
				// in a one-element array.
				callback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		}, "", "");
		// Returning true tells the WebView that the callback will be answered through the path
		// above.
		return true;
	}
}
