/*
 * Confirm-button listener of the around-shops list dialog; its work is done on the DialogInterface
 * it receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.WeShopAroundView;

/**附近商家列表dialog确定监听器
 */
public final class AroundCityDialogCloseListener implements DialogInterface.OnClickListener {
    public AroundCityDialogCloseListener(WeShopAroundView aroundView){
        }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; the view argument is not kept.
        dialog.dismiss();
    }

}
