/*
 * WebView download listener that asks the user before any download starts: each download request
 * opens a confirm dialog on the current activity, with the app's icon and name.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3644810.MyApplication;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.InnerWebView;

public final class DownloadStartListener implements DownloadListener {
    public DownloadStartListener(InnerWebView innerWebView) {

    }

    /**
     * Only the url goes on to the confirm button's listener, and the cancel listener gets just
     * this instance; the user agent, disposition, MIME type and length are not used here.
     */
    @Override
    public final void onDownloadStart(final String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(MyApplication.currentActivity)
                .setIcon(R.drawable.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage(R.string.download_request_msg)
                .setPositiveButton(R.string.download,
                        new DownloadConfirmListener(this, url))
                .setNegativeButton(R.string.cancel,
                        new DownloadCancelListener(this)).show();
    }

}
