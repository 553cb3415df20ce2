/*
 * Background job that asks the server whether an order has been paid, using the activity's TID and
 * TIDs. It wraps the HTTP reply in a PayCheckResponse. Through the activity's handler it posts
 * PayCheckSuccessTask when both result.success and paid are true, and PayCheckFailTask otherwise,
 * so the follow-up work runs on the handler's thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.WeShopPayActivity;

final class PayCheckTask implements Runnable
{
    final PayCheckDialogListener parent;
    final DialogInterface dialog;

    PayCheckTask(PayCheckDialogListener listener, DialogInterface dialog)
    {
        super();
        parent = listener;
        this.dialog = dialog;
    }

    public final void run()
    {
        try
        {
            WeShopPayActivity context = parent.activity;
            long tid = WeShopPayActivity.getTid(parent.activity);
            String tids = WeShopPayActivity.getTids(parent.activity);
            String url = (new StringBuilder()).append(AppConfig.getServerUrl(context, "")).append("/weshop/order/WsOrderPayCheck.").
                    append(AppConfig.pageExtension).append("?TID=").append(tid).append("&TIDs=").append(tids).
                    append(AppConfig.getCommonParams(context)).toString();
            PayCheckResponse paycheckresponse = new PayCheckResponse(HttpClient.request(context, url, 0, true, false));
            // Both flags must be true; a call that succeeds but reports the order as unpaid goes
            // to the fail task.
            if (paycheckresponse.result.success && paycheckresponse.paid)
                WeShopPayActivity.getHandler(parent.activity).post(new PayCheckSuccessTask(this));
            else
            {
                WeShopPayActivity.getHandler(parent.activity).post(new PayCheckFailTask(this));
            }
        }
        catch (Exception exception)
        {
            // On an exception, neither task is posted; it is logged and the screen says why.
            exception.printStackTrace();
            // The alert is posted to the handler because this method runs on the worker thread
            // that PayCheckDialogListener started.
            WeShopPayActivity.getHandler(parent.activity).post(new Runnable()
            {
                public void run()
                {
                    ApiClient.showAlert(parent.activity, parent.activity.getString(R.string.app_warn), parent.activity.getString(R.string.error_server_unreachable), R.drawable.erroricon);
                }
            });
        }
    }
}
