/*
 * Bridge object whose openAction page script can call: it turns the three arguments into an
 * ActionItem with keepHistory set and hands it to ActionLauncher with the held activity.
 */
package cn.zhui.client3644810;

import android.app.Activity;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/** What the HTML-mode page may ask of the app through "zhuievent": open one of its actions. */
public class JavascriptInterface {

	private final Activity activity;

	public JavascriptInterface(Activity activity) {
		this.activity = activity;
	}

	/**
	 * On newer platform levels only methods with this annotation can be called from script; such
	 * calls arrive off the UI thread, so the work is posted to it.
	 */
	@android.webkit.JavascriptInterface
	public void openAction(final int actionType, final String actionParam, final String title) {
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ActionItem item = new ActionItem();
				item.actionType = actionType;
				item.actionParam = actionParam;
				item.title = title;
				item.keepHistory = true;
				ActionLauncher.launch(JavascriptInterface.this.activity, item, null);
			}
		});
	}
}
