/*
 * Wraps another WebChromeClient and takes over the page's file, alert and location requests. Each
 * file-chooser overload stores the page's callback in the InnerWebView's mUploadMessage. It then
 * starts a system picker from that view's context. Alerts and location prompts open on
 * MyApplication.currentActivity rather than on the web view's own context.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3644810.MyApplication;
import cn.zhui.client3644810.MyWebChromeClient;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.InnerWebView;

/**
 * Chrome client that sends file-chooser requests to a system picker and shows JavaScript alerts
 * and geolocation prompts as dialogs on MyApplication.currentActivity.
 */
public final class InnerWebChromeClient extends MyWebChromeClient {

    /**
     * Holds the pending upload callback and the context that pickers start from. Only one callback
     * is held, so a new request replaces an older one unless the one-argument overload declines.
     */
    private InnerWebView webView;

    public InnerWebChromeClient(InnerWebView webview,
                                    WebChromeClient client) {
        // The given client goes to MyWebChromeClient; this class only overrides the file, alert
        // and location calls.
        super(client);
        webView = webview;
    }

    /**
     * acceptType and capture are ignored: this overload always asks for images.
     */
    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback uploadMsg,
                                String acceptType, String capture) {
        // The callback is kept on the web view so the picker result can be handed back to the
        // page. That result returns with request code 1.
        webView.mUploadMessage = uploadMsg;
        // GET_CONTENT with CATEGORY_OPENABLE asks for content that can be opened as a stream.
        // createChooser shows a picker titled with R.string.file_chooser even when only one app
        // could answer.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        webView.context.startActivityForResult(Intent.createChooser(i,
                webView.context.getString(R.string.file_chooser)),
                1);
    }

    /**
     * Same as the three-argument form: acceptType is ignored and only images are offered.
     */
    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        // Replaces any callback still pending, so the earlier one is dropped from the view.
        webView.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        webView.context.startActivityForResult(Intent.createChooser(i,
                webView.context.getString(R.string.file_chooser)),
                1);
    }

    /**
     * Unlike the other overloads, this one does nothing while an earlier callback is still
     * pending, and it offers any file type.
     */
    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
        if (webView.mUploadMessage == null) {
            webView.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // Any MIME type is accepted here, and the picker is titled with R.string.file_browser
            // instead.
            i.setType("*/*");
            webView.context
                    .startActivityForResult(
                            Intent.createChooser(i, webView.context
                                    .getString(R.string.file_browser)),
                            1);
        }
    }

    /**
     * result.cancel() answers the alert at once, so the page does not wait for the dialog to
     * close. Returning true tells the WebView the alert was handled here.
     */
    @Override
    public final boolean onJsAlert(WebView view, String url, String message,
                             final JsResult result) {
        // The dialog offers only Close, handled by JsAlertCloseListener, and the back key can also
        // cancel it.
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setNegativeButton(R.string.close, new JsAlertCloseListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        result.cancel();
        return true;
    }

    /**
     * OK grants, while Cancel and dismissing the dialog both refuse. The last argument false means
     * the answer is not remembered for the origin.
     */
    @Override
    public final void onGeolocationPermissionsShowPrompt(final String origin,
                                                   final GeolocationPermissions.Callback callback) {
        // The message is the asking origin itself, so the user sees which site wants the location.
        new AlertDialog.Builder(MyApplication.currentActivity)
                .setTitle(R.string.app_name)
                .setMessage(origin)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
        // The prompt is also passed to MyWebChromeClient after the dialog is shown, so whatever it
        // does with the callback runs as well.
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }
}
