/*
 * Reads the order's parameters from the launching intent into orderInfo and builds a message box
 * with submit and close buttons. The work is handed to the two listener classes, which reach the
 * private dialog, order and input through the static getters. showToast lets them report back from
 * a worker thread.
 */
package cn.zhui.client3644810;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import unnamed.ActionItem;
import unnamed.ArgueCloseListener;
import unnamed.ArgueOrder;
import unnamed.ArgueSubmitListener;
import unnamed.LoadingDialog;

/** A complaint about the order of the "ActionItem": the message goes to the server; returns 60235. */
public class WeShopArgueActivity extends Activity {

	private final ArgueOrder orderInfo = new ArgueOrder();

	private Dialog progressDialog;

	private EditText msgInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ActionItem extra must be present; without it the cast value is null and reading
		// actionParam throws.
		this.orderInfo.orderParams = ((ActionItem) getIntent().getSerializableExtra("ActionItem")).actionParam;
		// Created but not shown here; getProgressDialog exposes it to code outside this class.
		this.progressDialog = LoadingDialog.create(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		this.msgInput = new EditText(this);
		this.msgInput.setId(R.id.ArgueMessage);
		this.msgInput.setHint(R.string.argue_hint);
		root.addView(this.msgInput);
		Button submit = new Button(this);
		submit.setText(R.string.argue_submit);
		submit.setOnClickListener(new ArgueSubmitListener(this));
		root.addView(submit);
		Button close = new Button(this);
		close.setText(R.string.close);
		close.setOnClickListener(new ArgueCloseListener(this));
		root.addView(close);
		setContentView(root);
	}

	public static Dialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}

	public static ArgueOrder getOrderInfo(WeShopArgueActivity activity) {
		return activity.orderInfo;
	}

	public static EditText getMsgInput(WeShopArgueActivity activity) {
		return activity.msgInput;
	}

	/** Shows the message on the UI thread (the submit runs on its own thread). */
	public static void showToast(final WeShopArgueActivity activity, final String message) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
