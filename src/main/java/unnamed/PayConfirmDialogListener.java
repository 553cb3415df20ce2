/*
 * Positive-button handler for the paid-confirmation dialog. It sets result 1 and starts
 * BaseActivity for a result with buyok false, the toUID and an ActionItem with the same fixed
 * action type used after a checked payment. It then finishes the pay activity and, unlike
 * PayCheckSuccessTask, sends no ResultCode extra.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.WeShopPayActivity;

final class PayConfirmDialogListener  implements android.content.DialogInterface.OnClickListener
{

    private PayConfirmListener parent;

    PayConfirmDialogListener(PayConfirmListener listener)
    {
        super();
        parent = listener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        parent.activity.setResult(1);
        Intent intent = new Intent(parent.activity.getBaseContext(), BaseActivity.class);
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 0x30d43;
        intent.putExtra("buyok", false);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(parent.activity));
        intent.putExtra("ActionItem", actionitem);
        parent.activity.startActivityForResult(intent, 60234);
        parent.activity.finish();
    }
}
