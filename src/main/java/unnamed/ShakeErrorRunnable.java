package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3644810.view.CShakeView;

/**
 * Shows an error alert for the shake view with only a cancel button. An exception while showing it
 * is printed.
 */
public final class ShakeErrorRunnable implements Runnable {

	private CShakeView view;

	public ShakeErrorRunnable(CShakeView view) {
		this.view = view;
	}

	public final void run() {
		try {
			(new AlertDialog.Builder(CShakeView.getActivity(view)))
					.setIcon(0x7f0200a8).setTitle(0x7f070028)
					.setMessage(0x7f0700df)
					.setNegativeButton(0x7f070029,
							new ShakeDialogCancelListener(this)).show();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
