/*
 * Shows one order as a list of products and summary rows, with a row of action buttons under it.
 * The constructor installs a result handler on the activity and starts a DetailLoader on a worker
 * thread; onDetailLoaded then posts show to the UI thread. show reads the detail stored through
 * setDetail, so it must be set before onDetailLoaded is called. loaderOf returns that same loader
 * runnable.
 */
package cn.zhui.client3644810.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.DetailActivityResultHandler;
import unnamed.DetailLoader;
import unnamed.OrderDetailMessageOkListener;
import unnamed.OrderSecondActionClickListener;
import unnamed.OrderDetailData;
import unnamed.OrderFirstActionClickListener;
import unnamed.OrderOtherActionClickListener;
import unnamed.WeShopOrderDetailAdapter;

/**
 * An order: its products and summary rows, then its actions as buttons. It loads again when a
 * payment or a complaint that it started returns 60235.
 */
public class WeShopOrderDetailPage extends LinearLayout {

	final BaseActivity activity;

	final Handler handler = new Handler();

	final DetailLoader loader;

	final ListView list;

	final LinearLayout buttons;

	OrderDetailData detail;

	public WeShopOrderDetailPage(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		this.list = new ListView(activity);
		this.list.setId(R.id.OrderDetailList);
		// Height 0 with weight 1 lets the list take the space left above the buttons, which keep
		// their natural height.
		addView(this.list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		this.buttons = new LinearLayout(activity);
		addView(this.buttons);
		// Replaces the activity's previous result listener, so results from activities started
		// here reach this page.
		activity.resultListener = new DetailActivityResultHandler(this);
		this.loader = new DetailLoader(this);
		new Thread(this.loader).start();
	}

	/** Called on the loader's thread: shows the order on the UI thread. */
	public void onDetailLoaded() {
		this.handler.post(new Runnable() {
			@Override
			public void run() {
				show();
			}
		});
	}

	void show() {
		this.list.setAdapter(new WeShopOrderDetailAdapter(this, this.activity, this.detail));
		// Cleared first so a reload replaces the buttons instead of adding a second set.
		this.buttons.removeAllViews();
		for (int i = 0; i < this.detail.actions.size(); i++) {
			ActionItem action = this.detail.actions.get(i);
			Button button = new Button(this.activity);
			button.setText(action.title);
			// Inactive actions still get a button, only disabled.
			button.setEnabled(action.active);
			// The listener depends on position: index 0 gets the first-action listener with its
			// action, index 1 the second-action listener with only the page, and every later index
			// the generic one with its action.
			button.setOnClickListener(i == 1 ? new OrderSecondActionClickListener(this) : i == 0 ? new OrderFirstActionClickListener(this, action) : new OrderOtherActionClickListener(this, action));
			this.buttons.addView(button);
		}
	}

	public static BaseActivity activityOf(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static OrderDetailData detailOf(WeShopOrderDetailPage page) {
		return page.detail;
	}

	public static void setDetail(WeShopOrderDetailPage page, OrderDetailData detail) {
		page.detail = detail;
	}

	public static Handler handlerOf(WeShopOrderDetailPage page) {
		return page.handler;
	}

	public static Runnable loaderOf(WeShopOrderDetailPage page) {
		return page.loader;
	}

	public static void showMessage(WeShopOrderDetailPage page, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog).setMessage(message).setPositiveButton(R.string.ok, new OrderDetailMessageOkListener(page)).show();
	}
}
