/*
 * Builds one button per pay channel. A press shows a loading dialog and runs a PayRequestTask with
 * the item and channel number 1 or 2. PayConfig carries the result handler and the result code to
 * return. The static accessors let the task and handler store the server response, reach the
 * config and swap the dialog, and dismissProgress closes whichever dialog is current.
 * onActivityResult turns a returned "pay_result" into a result dialog.
 */
package cn.zhui.client3644810;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.PayConfig;
import unnamed.PayDialogClickListener;
import unnamed.PayRequestTask;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * Pays the "ActionItem" through a channel the user picks: the server makes the order, channel 1
 * or 2 takes its pay string. Returns payConfig.resultOk when paid.
 */
public class PaylistActivity extends Activity {

	public PayConfig payConfig = new PayConfig();

	private PayResponse payResponse;

	private Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		this.payConfig.handler = new PayResultHandler(this);
		// A caller can choose the code to return through "ResultCode"; RESULT_OK is used
		// otherwise.
		this.payConfig.resultOk = getIntent().getIntExtra("ResultCode", RESULT_OK);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(item.title);
		root.addView(title);
		int[] names = { R.string.pay_channel_1, R.string.pay_channel_2 };
		for (int i = 0; i < names.length; i++) {
			// A new final on each pass lets each listener capture its own number: the first button
			// sends 1, the second 2.
			final int payType = i + 1;
			Button channel = new Button(this);
			channel.setText(names[i]);
			channel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Every press makes a new dialog that replaces the stored one; dismissProgress
					// closes only the latest.
					setProgressDialog(PaylistActivity.this, LoadingDialog.create(PaylistActivity.this));
					PaylistActivity.this.progressDialog.show();
					new PayRequestTask(PaylistActivity.this, item, PaylistActivity.this, payType).execute();
				}
			});
			root.addView(channel);
		}
		setContentView(root);
	}

	/** The card plugin's answer ("pay_result": success, fail or cancel). */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without data there is no result to read, so no dialog appears.
		if (data == null) {
			return;
		}
		// String.valueOf turns a missing extra into "null", which falls to the general error text.
		String result = String.valueOf(data.getStringExtra("pay_result"));
		// The match ignores case, so "SUCCESS" counts as success; anything other than success or
		// cancel, "fail" included, gets the general error text.
		int message = "success".equalsIgnoreCase(result) ? R.string.pay_success : "cancel".equalsIgnoreCase(result) ? R.string.alpay_error_6001 : R.string.alpay_error_4000;
		// Only success puts PayDialogClickListener on the OK button; on other outcomes OK just
		// closes the dialog.
		if ("success".equalsIgnoreCase(result)) {
			new AlertDialog.Builder(this).setTitle(R.string.pay_result).setMessage(message).setPositiveButton(R.string.ok, new PayDialogClickListener(this)).show();
		}
		else {
			new AlertDialog.Builder(this).setTitle(R.string.pay_result).setMessage(message).setPositiveButton(R.string.ok, null).show();
		}
	}

	public static PayConfig getPayConfig(PaylistActivity activity) {
		return activity.payConfig;
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static void setProgressDialog(PaylistActivity activity, Dialog dialog) {
		activity.progressDialog = dialog;
	}

	public void dismissProgress() {
		// The dialog stays null until the first press, so this check lets the call run before
		// then.
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
	}
}
