/*
 * Shows a person's page as a vertical stack of text lines. init shows a ProgressDialog, installs
 * content and reload callbacks on the activity and starts a PersonDetailLoader on a new thread.
 * The loaded PersonPage is stored with setResult and drawn by showTitle on a main-looper handler.
 * showPage reruns the load with the same dialog, and showResult ends loading and passes a refused
 * result to ActionLauncher.
 */
package cn.zhui.client3644810.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApprovalResult;
import unnamed.PersonDetailLoader;
import unnamed.PersonPage;

/** A person's page (action 225): loaded from the server; a failure offers retry or exit. */
public class PersonDetailPageView extends LinearLayout {

	BaseActivity activity;

	ActionItem params;

	/**
	 * Bound to the main looper, so showTitle's drawing runs on the UI thread even when it is
	 * called from the loading thread.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());

	ProgressDialog progressDialog;

	/**
	 * Volatile, so a flag set on the loading thread is seen on the UI thread.
	 */
	volatile boolean loading;

	PersonPage pageData;

	public PersonDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.params = item;
		// The dialog is only made here, so showPage and showResult need init to have run first or
		// they meet a null dialog.
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog.setMessage(activity.getString(R.string.loading));
		this.progressDialog.show();
		activity.contentCallback = new unnamed.PersonDetailCallback(this);
		activity.reloadCallback = new unnamed.PersonDetailReloadCallback(this);
		new Thread(getRetryRunnable(this)).start();
	}

	/** The person of a content page (ContentLoadTask, view type 301): the page was checked, the person loads itself. */
	public void init(BaseActivity activity, ActionItem item, unnamed.HtmlPage page) {
		init(activity, item);
	}

	public static Runnable getRetryRunnable(PersonDetailPageView v) {
		// Each call makes a new loader, so every init or showPage load gets its own instance.
		return new PersonDetailLoader(v);
	}

	public static BaseActivity getActivity(PersonDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getParams(PersonDetailPageView v) {
		return v.params;
	}

	public static Handler getHandler(PersonDetailPageView v) {
		return v.handler;
	}

	public static ProgressDialog getProgressDialog(PersonDetailPageView v) {
		return v.progressDialog;
	}

	public static boolean isLoading(PersonDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(PersonDetailPageView v, boolean loading) {
		v.loading = loading;
	}

	public static void setResult(PersonDetailPageView v, PersonPage page) {
		v.pageData = page;
	}

	public static PersonPage getPageData(PersonDetailPageView v) {
		return v.pageData;
	}

	/** Shows the loaded page under its title (called from the loading thread). */
	public static void showTitle(final PersonDetailPageView v, final BaseActivity activity, final String title) {
		v.handler.post(new Runnable() {
			@Override
			public void run() {
				// Relies on init having set contentCallback before this runnable runs.
				activity.contentCallback.onDataLoaded(); // the title: BaseActivity.showPageData
				// Clearing first makes a reload replace the lines instead of appending them.
				v.removeAllViews();
				// pageData is read when the runnable runs, so setResult must come before
				// showTitle; for example, three lines give three TextViews.
				for (String line : v.pageData.info.lines) {
					TextView text = new TextView(activity);
					text.setText(line);
					v.addView(text);
				}
			}
		});
	}

	/** Loads the page again (the screen's refresh). */
	public static void showPage(PersonDetailPageView v, BaseActivity activity) {
		// Reuses the dialog made by init and starts a fresh loader.
		v.progressDialog.show();
		new Thread(getRetryRunnable(v)).start();
	}

	/** Shows a refused page's message with its actions. */
	public void showResult(BaseActivity activity, ApprovalResult result) {
		// Loading is cleared and the dialog is dismissed before the message shows, so it is not
		// covered by the spinner.
		this.loading = false;
		this.progressDialog.dismiss();
		ActionLauncher.showMessage(activity, result.message, result);
	}
}
