/*
 * The content is an OptionListLayout given this activity. setupOptions fills the public listView
 * with four rows, each an OptionItem with a label and a number of 1, 3, 5 or 7. The progress
 * dialog is created on first use and then reused. fromUserInfo records whether the starting intent
 * set "isFromUserInfo".
 */
package cn.zhui.client3644810;

import java.util.ArrayList;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import unnamed.OptionAdapter;
import unnamed.OptionItem;
import unnamed.OptionListLayout;

/**
 * The options: settings, update check, switch account and log out. Started for a result from the
 * user's page, it answers 10099 after a log out.
 */
public class OptionListActivity extends Activity {

	/**
	 * Created at field init on the main thread, so work posted to it runs on the UI thread.
	 */
	public final Handler handler = new Handler();

	public ListView listView;

	/** Off: the row at position N shows icon_menuN. */
	public boolean numberedIcons;

	public boolean fromUserInfo;

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// False when the extra is absent.
		this.fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		setContentView(new OptionListLayout(this, this));
	}

	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		// Made on the first request and kept, so every caller shares one dialog with the
		// please-wait text.
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
		}
		return activity.progressDialog;
	}

	public static void setupOptions(OptionListActivity activity) {
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		items.add(new OptionItem(activity, activity.getString(R.string.settings_title), 1));
		items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.option_account), 5));
		items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 7));
		// listView must already be assigned when this runs.
		activity.listView.setAdapter(new OptionAdapter(activity, activity, items));
	}
}
