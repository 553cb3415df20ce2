/*
 * Shows the user's receiver addresses under an "add" button and keeps the list in step with the
 * server. The constructor builds the layout, registers the view as the activity's result listener
 * and starts the first load. load() fetches on a worker thread, then posts to the handler, which
 * swaps addressList and notifies the adapter. A request 60234 that returns 10001 or 10003 reloads
 * the list. The adapter reads the list and the loading dialog through the static getters.
 */
package cn.zhui.client3644810.view;

import java.io.IOException;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.JsonNode;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverAddressList;

/** The user's addresses, the default marked: select returns one, edit opens its detail, add opens the editor. */
public class WeShopReceiverAddressMgtView extends LinearLayout implements ActivityResultListener {

	final BaseActivity activity;

	final Handler handler = new Handler();

	final Dialog progressDialog;

	final ReceiverAddressAdapter adapter;

	/**
	 * Starts as a list built over a JsonNode of null, so the adapter has an object to read before
	 * the first load ends.
	 */
	ReceiverAddressList addressList = new ReceiverAddressList(new JsonNode(null));

	public WeShopReceiverAddressMgtView(final BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		this.progressDialog = LoadingDialog.create(activity);
		Button add = new Button(activity);
		add.setText(R.string.ReceiverAddressAdd);
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActionItem item = new ActionItem();
				// Action 213 opens in BaseActivity for result 60234, the only request code that
				// onActivityResult reloads on.
				item.actionType = 213;
				activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", item), 60234);
			}
		});
		addView(add);
		ListView list = new ListView(activity);
		list.setId(R.id.ReceiverList);
		this.adapter = new ReceiverAddressAdapter(this, activity);
		list.setAdapter(this.adapter);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Replaces any listener the activity held, so results of the add screen reach
		// onActivityResult below.
		activity.resultListener = this;
		load();
	}

	void load() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ReceiverAddressList result = null;
				try {
					// Blocking network call, kept off the main thread; an IOException is logged
					// and leaves result null.
					result = ApiClient.getReceivers(WeShopReceiverAddressMgtView.this.activity);
				}
				catch (IOException e) {
					ApiClient.log("ZhuiDebug", "receivers: " + e);
				}
				final ReceiverAddressList loaded = result;
				// The handler was created with the view, so the list and adapter are only touched
				// on that thread.
				WeShopReceiverAddressMgtView.this.handler.post(new Runnable() {
					@Override
					public void run() {
						// Null means no answer and gives the unreachable message; a failed status
						// shows the server's message. Either way the old list stays shown.
						if (loaded == null || !loaded.status.success) {
							ActionLauncher.showMessage(WeShopReceiverAddressMgtView.this.activity, loaded == null ? WeShopReceiverAddressMgtView.this.activity.getString(R.string.error_server_unreachable) : loaded.status.message, null);
							return;
						}
						WeShopReceiverAddressMgtView.this.addressList = loaded;
						WeShopReceiverAddressMgtView.this.adapter.notifyDataSetChanged();
					}
				});
			}
		}).start();
	}

	/** An address added, edited or made the default: the list loads again. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes, and results such as a cancel, leave the list as it is.
		if (requestCode == 60234 && (resultCode == 10001 || resultCode == 10003)) {
			load();
		}
	}

	public static ReceiverAddressList getAddressList(WeShopReceiverAddressMgtView view) {
		return view.addressList;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}
}
