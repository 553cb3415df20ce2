/*
 * Handles payment result messages on the handler's thread, acting only on messages whose what is
 * 1. For these it hides the loading indicator and parses the result string carried in obj. The
 * activity then shows a processing alert, finishes with a success result and opens BaseActivity,
 * or shows an error alert whose text comes from a string resource named after the status code. If
 * parsing fails, the raw result string is shown instead.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.WeShopPayActivity;

public final class PayResultHandler2 extends Handler
{

    private WeShopPayActivity activity;

    public PayResultHandler2(WeShopPayActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void handleMessage(Message message)
    {
        try
        {
            // The cast assumes obj is always a String.
            String result = (String)message.obj;
            switch (message.what)
            {
            case 1:
                activity.hideLoading();
                try
                {
                    // status code sits between "resultStatus=" and the next "}", braces included
                    int i = result.indexOf("resultStatus=");
                    // Example: for text containing resultStatus={6001}; the index j points at '{',
                    // k at the first '}' after it, and status becomes "{6001}".
                    int j = (i + "resultStatus=".length());
                    int k = result.indexOf("}", j);
                    String status = result.substring(j, k + 1);
                    // A result code of 1 from PayResultParser for the configured payType shows the
                    // processing alert and stops before the status is compared.
                    if ((new PayResultParser(result)).getResultCode(WeShopPayActivity.getPayConfig(activity).payType) == 1)
                    {
                        ApiClient.showAlert(activity, activity.getString(R.string.app_warn), activity.getResources().getString(R.string.str_alipay_processing), android.R.drawable.ic_dialog_alert);
                        break;
                    }
                    if (status.equals("{9000}"))
                    {
                        // The activity returns 60235 when it was started with that request code,
                        // and 1 otherwise.
                        if (WeShopPayActivity.getRequestCode(activity) != 60235)
                            activity.setResult(1);
                        else
                            activity.setResult(60235);
                        activity.finish();
                        Intent intent = new Intent(activity.getBaseContext(), BaseActivity.class);
                        ActionItem actionitem = new ActionItem();
                        actionitem.actionType = 0x30d43;
                        intent.putExtra("buyok", true);
                        intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
                        intent.putExtra("ActionItem", actionitem);
                        activity.startActivityForResult(intent, 60234);
                    }
                    else
                    {
                        // Other statuses look up a string named alpay_error_ plus the code without
                        // braces, e.g. "{6001}" gives alpay_error_6001. If no such resource
                        // exists, getIdentifier returns 0, getString throws and the catch below
                        // shows the raw result.
                        ApiClient.showAlert(activity, activity.getString(R.string.app_warn), activity.getString(activity.getResources().getIdentifier((new StringBuilder()).append("alpay_error_").append(status.substring(1, status.length() - 1)).toString(), "string", activity.getPackageName())), R.drawable.erroricon);
                    }
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                    ApiClient.showAlert(activity, activity.getString(R.string.app_warn), result, R.drawable.erroricon);
                }
                break;
            }
            super.handleMessage(message);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
