/*
 * Shows a long toast made of the error label, then ": ", then the WebView's error description. The
 * WebView client posts it to the detail view's handler, so the toast is made on that handler's
 * thread.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopAroundDetailView;

/**
 * 错误提示
 */
final class AroundDetailErrorToast implements Runnable {
    private AroundDetailWebViewClient client;

    private String message;
    
    AroundDetailErrorToast(AroundDetailWebViewClient client,String message){
        this.client = client;
        this.message = message;
    }
    
    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public final void run() {
        Toast
        .makeText(
                WeShopAroundDetailView.getActivity(client.detailView),
                WeShopAroundDetailView
                        .getActivity(client.detailView)
                        .getString(
                                R.string.msg_error)
                        + ": "
                        + message,
                Toast.LENGTH_LONG).show();
    }

}
