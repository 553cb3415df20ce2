/*
 * Runs on the activity's handler after a confirmed payment. It dismisses the dialog, sets result 1
 * and finishes the pay activity. It then starts BaseActivity for a result, with buyok true, the
 * toUID, an ActionItem with a fixed action type and the resultCode given to
 * PayCheckDialogListener.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.WeShopPayActivity;

final class PayCheckSuccessTask implements Runnable
{

    private PayCheckTask parent;

    PayCheckSuccessTask(PayCheckTask task)
    {
        super();
        parent = task;
    }

    public final void run()
    {
        parent.dialog.dismiss();
        parent.parent.activity.setResult(1);
        parent.parent.activity.finish();
        Intent intent = new Intent(parent.parent.activity.getBaseContext(), BaseActivity.class);
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 0x30d43;
        intent.putExtra("buyok", true);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(parent.parent.activity));
        intent.putExtra("ActionItem", actionitem);
        intent.putExtra("ResultCode", parent.parent.resultCode);
        parent.parent.activity.startActivityForResult(intent, 60234);
    }
}
