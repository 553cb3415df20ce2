/*
 * On click, asks the user in an alert dialog to confirm the payment. Only the positive button does
 * anything, through PayConfirmDialogListener; the negative button has no listener and only closes
 * the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.WeShopPayActivity;

public final class PayConfirmListener  implements View.OnClickListener
{

    final WeShopPayActivity activity;

    public PayConfirmListener(WeShopPayActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        (new AlertDialog.Builder(this.activity)).setIcon(R.drawable.alert).setTitle(R.string.app_warn).setMessage(R.string.str_paid_confirm).setPositiveButton(R.string.app_confirm, new PayConfirmDialogListener(this)).setNegativeButton(R.string.app_cancel, null).show();
    }
}
