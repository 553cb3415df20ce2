/*
 * Dialog button handler that closes the dialog for any button pressed; the shop view passed in is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class ShopDismissListener implements DialogInterface.OnClickListener {

	public ShopDismissListener(WeShopUserInfoView shopView) {
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
