/*
 * Shows a warning dialog with the shake error text and a close button handled by
 * ShakeDialogCancelListener. A failure to show it is printed rather than thrown.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CShakeView;

public final class ShakeErrorRunnable implements Runnable {

	private CShakeView view;

	public ShakeErrorRunnable(CShakeView view) {
		this.view = view;
	}

	public final void run() {
		try {
			(new AlertDialog.Builder(CShakeView.getActivity(view)))
					.setIcon(R.drawable.ic_dialog).setTitle(R.string.app_warn)
					.setMessage(R.string.shake_error)
					.setNegativeButton(R.string.close,
							new ShakeDialogCancelListener(this)).show();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
