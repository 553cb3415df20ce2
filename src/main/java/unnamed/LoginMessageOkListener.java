/*
 * Supplies the OK button of a login screen message.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.WeShopLoginView;

/**
 * Dialog button handler that does nothing beyond the dialog's own dismissal.
 */
public final class LoginMessageOkListener implements DialogInterface.OnClickListener {

	/**
	 * The view argument is not stored.
	 */
	public LoginMessageOkListener(WeShopLoginView view){
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
