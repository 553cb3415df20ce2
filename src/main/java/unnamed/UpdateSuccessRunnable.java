/*
 * Closes the progress dialog and shows a dialog with the prepared message. Download starts an
 * ACTION_VIEW intent for the download address, which the system hands to any app that can open it.
 * Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3644810.OptionListActivity;
import cn.zhui.client3644810.R;

/** A newer version: shows it with its size and offers the download. */
final class UpdateSuccessRunnable implements Runnable {

	private final UpdateCheckTask task;

	private final String message;

	private final String downloadUrl;

	UpdateSuccessRunnable(UpdateCheckTask task, String message, String downloadUrl) {
		this.task = task;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public final void run() {
		// Final so the anonymous button listener below can use it after run returns.
		final OptionListActivity activity = this.task.holder.owner.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog).setTitle(R.string.update_found).setMessage(this.message)
				.setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The address is parsed as given. If no installed app can open it,
						// startActivity throws ActivityNotFoundException.
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}
}
