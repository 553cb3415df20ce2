/*
 * Closes the dialog passed to its constructor whenever the view it is attached to is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3644810.view.WeShopOrderSubmitView;

public final class DialogDismissClickListener implements
		View.OnClickListener {
	private Dialog dialog;


	public DialogDismissClickListener(WeShopOrderSubmitView view,
		final Dialog d) {
		dialog = d;
	}


	public final void onClick(final View v) {
		dialog.dismiss();
	}

}
