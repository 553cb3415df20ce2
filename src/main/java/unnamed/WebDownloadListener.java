package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3644810.MyApplication;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopAroundDetailView;

/**
 * 文件下载监听器类
 */
public final class WebDownloadListener implements DownloadListener {

    /**
     * The detail view is not kept.
     */
    public WebDownloadListener(WeShopAroundDetailView aroundDetailView) {
    }

    @Override
    public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Asks before downloading and passes on only the URL. The dialog is built on the screen
        // in front (MyApplication.context); the other download details are ignored.
        new AlertDialog.Builder(MyApplication.context).setIcon(R.drawable.rb_dinein_off).setTitle(R.string.tip_download).setMessage(R.string.tip_downloadurl).setPositiveButton(R.string.action_ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.action_no, new DownloadCancelListener(this)).show();
    }
}
