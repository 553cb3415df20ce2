package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3644810.MyApplication;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.ContentShowView;

/**
 * Download listener for content WebView. Shows confirmation dialog for downloads.
 */
public final class ContentDownloadListener implements DownloadListener {

    private ContentShowView contentView;

    public ContentDownloadListener(ContentShowView view) {
        this.contentView = view;
    }

    /**
     * Asks before downloading, using a dialog on the content page's activity. Yes passes the
     * url on; No goes to the cancel listener.
     */
    @Override
    public final void onDownloadStart(String url, String userAgent,
                                      String contentDisposition, String mimetype,
                                      long contentLength) {
        new AlertDialog.Builder(this.contentView.context)
                .setIcon(R.drawable.ic_launcher)
                .setTitle(R.string.loading_fail)
                .setMessage(this.contentView.context
                        .getString(R.string.download_confirmation_message))
                .setPositiveButton(R.string.yes,
                        new DownloadConfirmListener(this, url))
                .setNegativeButton(R.string.no,
                        new DownloadCancelListener(this))
                .show();
    }
}
