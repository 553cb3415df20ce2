/*
 * Reads the order ids from the launching intent, then offers three buttons: pay, confirm paid, and
 * check. Pay shows a loading dialog and fetches the order's pay string on a worker thread. Back on
 * the handler, it passes the string with payConfig to PayProcessor; a failed fetch closes the
 * dialog and shows the server's message. payConfig carries the same handler, and the static
 * getters expose the parsed ids and request code to the listener classes.
 */
package cn.zhui.client3644810;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.PayCheckDialogListener;
import unnamed.PayConfig;
import unnamed.PayConfirmListener;
import unnamed.PayProcessor;
import unnamed.PayResponse;
import unnamed.PayResultHandler2;

/**
 * Pays an order (the "ActionItem" carries TID, TIDs and toUID): the channel takes the order's pay
 * string and its answer is shown; "paid" and "check" lead to the result page.
 */
public class WeShopPayActivity extends Activity {

	private final PayConfig payConfig = new PayConfig();

	private final Handler handler = new PayResultHandler2(this);

	private Dialog loading;

	private long tid;

	private String tids;

	private String toUid;

	private int requestCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Wrapping actionParam as the query of a throwaway URI lets Uri.getQueryParameter split
		// and decode it. For example, "TID=15&TIDs=15,16&toUID=9" gives tid 15, tids "15,16" and
		// toUid "9".
		Uri query = Uri.parse("pay://order/?" + item.actionParam);
		// TID must be present and numeric, or Long.parseLong throws and onCreate fails. TIDs and
		// toUID may be missing and are then null.
		this.tid = Long.parseLong(query.getQueryParameter("TID"));
		this.tids = query.getQueryParameter("TIDs");
		this.toUid = query.getQueryParameter("toUID");
		// Defaults to 0 when the launcher gave none; it is handed to PayCheckDialogListener and
		// returned by getRequestCode.
		this.requestCode = getIntent().getIntExtra("RequestCode", 0);
		// Set before any button can be pressed, so PayProcessor always receives a config carrying
		// this handler.
		this.payConfig.handler = this.handler;
		this.loading = LoadingDialog.create(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(getString(R.string.pay_order_title, this.tid));
		root.addView(title);
		root.addView(button(R.string.pay_go, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pay();
			}
		}));
		root.addView(button(R.string.pay_paid, new PayConfirmListener(this)));
		root.addView(button(R.string.pay_check, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(WeShopPayActivity.this).setTitle(R.string.app_warn).setMessage(R.string.pay_check_ask)
						.setPositiveButton(R.string.app_confirm, new PayCheckDialogListener(WeShopPayActivity.this, WeShopPayActivity.this.requestCode))
						.setNegativeButton(R.string.app_cancel, null).show();
			}
		}));
		setContentView(root);
	}

	private Button button(int text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	/** Asks the server for the order's pay string and hands it to the channel; PayResultHandler2 gets the answer. */
	void pay() {
		// The dialog stays up when the fetch succeeds; only the failure branch and the exception
		// path close it here. hideLoading is public so it can be closed from elsewhere.
		this.loading.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final PayResponse response = ApiClient.getOrderPayInfo(WeShopPayActivity.this, WeShopPayActivity.this.tid);
					WeShopPayActivity.this.handler.post(new Runnable() {
						@Override
						public void run() {
							if (response.result.success) {
								new PayProcessor().pay(response.payInfo, WeShopPayActivity.this.payConfig, 1, WeShopPayActivity.this);
							}
							else {
								hideLoading();
								ApiClient.showAlert(WeShopPayActivity.this, getString(R.string.app_warn), response.result.message, R.drawable.erroricon);
							}
						}
					});
				}
				catch (Exception e) {
					ApiClient.log("ZhuiDebug", "pay: " + e);
					WeShopPayActivity.this.loading.dismiss();
				}
			}
		}).start();
	}

	public void hideLoading() {
		this.loading.dismiss();
	}

	public static Handler getHandler(WeShopPayActivity activity) {
		return activity.handler;
	}

	public static PayConfig getPayConfig(WeShopPayActivity activity) {
		return activity.payConfig;
	}

	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.requestCode;
	}

	public static long getTid(WeShopPayActivity activity) {
		return activity.tid;
	}

	public static String getTids(WeShopPayActivity activity) {
		return activity.tids;
	}

	public static String getToUid(WeShopPayActivity activity) {
		return activity.toUid;
	}
}
