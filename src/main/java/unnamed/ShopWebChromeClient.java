/*
 * Shows JavaScript alerts from the shop page in a native dialog with a close button, and wraps
 * another chrome client passed to the parent. The dialog is built on MyApplication.context,
 * because the constructor ignores the host view.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3644810.MyApplication;
import cn.zhui.client3644810.MyWebChromeClient;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopAroundDetailView;

public final class ShopWebChromeClient extends MyWebChromeClient {

    public ShopWebChromeClient(WeShopAroundDetailView host, WebChromeClient webChromeClient) {
        super(webChromeClient);
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // 构建一个Builder来显示网页中的对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.context);
        builder.setTitle(R.string.msg_alert_dialog);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.close, new JsAlertDismissListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        // The JS result is cancelled at once, so the script goes on without waiting for the dialog
        // to close.
        result.cancel();
        return true;
    }

}
