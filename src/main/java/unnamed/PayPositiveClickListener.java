/*
 * Dialog button handler that closes the dialog and sends an ACTION_VIEW intent for the plugin's
 * download address.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3644810.R;

/** Installs the missing payment plugin: opens its download address on the server. */
final class PayPositiveClickListener implements DialogInterface.OnClickListener {

	private final PayRequestTask task;

	PayPositiveClickListener(PayRequestTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The address is AppConfig.getServerUrl with an empty path, followed by the pay_plugin_url
		// string resource. Unlike the negative button, this one does not dismiss the activity's
		// progress.
		this.task.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getServerUrl(this.task.activity, "") + this.task.activity.getString(R.string.pay_plugin_url))));
	}
}
