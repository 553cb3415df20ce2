package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.WeShopLoginView;

/**
 * Dialog button handler that does nothing beyond the dialog's own dismissal.
 */
public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {

	public EmptyDialogClickListener2(WeShopLoginView view){
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
