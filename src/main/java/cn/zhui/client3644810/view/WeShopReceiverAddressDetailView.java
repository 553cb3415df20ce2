/*
 * Shows one address from the intent's ReceiverInfo as two lines of text, with edit and
 * make-default buttons. The view registers itself as the activity's result listener, so when the
 * editor returns, onActivityResult replaces the address, redraws and passes the same result on to
 * whoever started this activity. The button listeners get this view and reach the activity,
 * loading dialog, address and handler through the static getters.
 */
package cn.zhui.client3644810.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActivityResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;
import unnamed.ReceiverAddressDetailEditClickListener;
import unnamed.ReceiverAddressDetailSaveClickListener;

/** One address (action 200004): edit opens the editor, "set as default" stores it as the default. */
public class WeShopReceiverAddressDetailView extends LinearLayout implements ActivityResultListener {

	final BaseActivity activity;

	final Handler handler = new Handler();

	final Dialog loadingDialog;

	ReceiverAddress receiver;

	final TextView text;

	public WeShopReceiverAddressDetailView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		this.loadingDialog = LoadingDialog.create(activity);
		// No fallback here: show, called just below, dereferences the address, so the intent must
		// carry ReceiverInfo.
		this.receiver = (ReceiverAddress) activity.getIntent().getSerializableExtra("ReceiverInfo");
		this.text = new TextView(activity);
		addView(this.text);
		show();
		Button edit = new Button(activity);
		edit.setText(R.string.ReceiverAddressEditButton);
		edit.setOnClickListener(new ReceiverAddressDetailEditClickListener(this));
		addView(edit);
		Button makeDefault = new Button(activity);
		makeDefault.setText(R.string.ReceiverAddressMakeDefault);
		makeDefault.setOnClickListener(new ReceiverAddressDetailSaveClickListener(this));
		addView(makeDefault);
		activity.resultListener = this;
	}

	void show() {
		this.text.setText(this.receiver.receiverName + "  " + this.receiver.mobileNumber + "\n" + this.receiver.fullAddress + "  " + this.receiver.postCode);
	}

	/** The editor changed the address: it is shown, and the list learns of it when this screen closes. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 60234 with result 10001 and some data is handled; any other result is
		// ignored.
		if (requestCode == 60234 && resultCode == 10001 && data != null) {
			this.receiver = (ReceiverAddress) data.getSerializableExtra("ReceiverInfo");
			show();
			// Reuses the editor's intent as this activity's result, with the same result code
			// 10001.
			this.activity.setResult(10001, data);
		}
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Dialog getLoadingDialog(WeShopReceiverAddressDetailView view) {
		return view.loadingDialog;
	}

	public static ReceiverAddress getReceiver(WeShopReceiverAddressDetailView view) {
		return view.receiver;
	}

	public static Handler getMainHandler(WeShopReceiverAddressDetailView view) {
		return view.handler;
	}
}
