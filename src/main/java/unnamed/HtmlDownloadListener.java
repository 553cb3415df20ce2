/*
 * Turns every download the page starts into a question shown on the HTML-mode activity. Download
 * hands the address to DownloadConfirmListener, and Cancel goes to DownloadCancelListener. Nothing
 * starts before the user answers.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3644810.R;

/** Asks before a download of the HTML-mode page starts. */
final class HtmlDownloadListener implements DownloadListener {

	private final HtmlModeInitTask owner;

	HtmlDownloadListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(this.owner.owner.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name).setMessage(R.string.download_request_msg).setPositiveButton(R.string.download, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
	}
}
