/*
 * Opens the download address with an ACTION_VIEW intent through the application context; the owner
 * argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client3644810.MyApplication;

/** The confirm button of a download question: hands the address to the app that downloads it. */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {

	private final String url;

	public DownloadConfirmListener(DownloadListener owner, String url) {
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// If no app can handle the address, startActivity throws ActivityNotFoundException, and it
		// is not caught here.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
		// Starting an activity from a context that is not an Activity needs
		// FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MyApplication.context.startActivity(intent);
	}
}
