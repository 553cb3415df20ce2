/*
 * Background job that sends the user's message about an order to the server and acts on the reply.
 * It reads the order parameters and the text typed into the message field from the activity,
 * builds a GET URL, sends it through HttpClient and wraps the reply's StatusInfo object in an
 * ApprovalResult. The progress dialog that ArgueSubmitListener showed is dismissed on every path.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable
{

    private ArgueSubmitListener parent;

    ArgueSubmitTask(ArgueSubmitListener listener)
    {
        super();
        parent = listener;
    }

    public final void run()
    {
        try
        {
            WeShopArgueActivity context = parent.activity;
            String params = WeShopArgueActivity.getOrderInfo(parent.activity).orderParams;
            String msg = WeShopArgueActivity.getMsgInput(parent.activity).getText().toString();
            // Only the typed message is URL-encoded; the order parameters and the common
            // parameters are appended exactly as given.
            String url = (new StringBuilder()).append(AppConfig.getServerUrl(context, "")).append("/weshop/order/WsOrderArgue.").append(AppConfig.pageExtension).append("?").append(params).
                    append("&msg=").append(URLEncoder.encode(msg)).append(AppConfig.getCommonParams(context)).toString();
            ApprovalResult apiresult = new ApprovalResult(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo"));
            WeShopArgueActivity.getProgressDialog(parent.activity).dismiss();
            // A failed result keeps the screen open and shows the server's message as a toast.
            if (!apiresult.success)
                WeShopArgueActivity.showToast(parent.activity, apiresult.message);
            else
            {
                // Result code 60235 is set before finish, so the caller's onActivityResult
                // receives it.
                parent.activity.setResult(60235);
                parent.activity.finish();
            }
        }
        catch (Exception exception)
        {
            // Any failure, in the network call or in building the URL, ends here and shows the
            // server-unreachable text.
            exception.printStackTrace();
            WeShopArgueActivity.getProgressDialog(parent.activity).dismiss();
            WeShopArgueActivity.showToast(parent.activity, parent.activity.getString(R.string.error_server_unreachable));
        }
    }
}
