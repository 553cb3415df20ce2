package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3644810.MyApplication;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.ModulePageView;

/**
 * Asks for confirmation before any WebView download starts. The page view argument is not kept.
 */
public final class ModuleDownloadListener implements DownloadListener {
    
    public ModuleDownloadListener(ModulePageView view) {
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
        String mimetype, long contentLength) {
        // The dialog uses the screen in front, which BaseActivity sets as MyApplication.context when
        // it resumes. The URL goes only to the confirm listener.
        new AlertDialog.Builder(MyApplication.context).setIcon(R.drawable.ic_dialog)
            .setTitle(R.string.app_warn).setMessage(R.string.msg_download_confirm)
            .setPositiveButton(R.string.ok, new DownloadConfirmListener(this, url))
            .setNegativeButton(R.string.Cancel, new DownloadCancelListener(this)).show();
    }
}
