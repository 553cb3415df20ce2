/*
 * Builds the progress dialog that carries the app's loading text.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client3644810.R;

/** The dialog shown while a page loads. */
public final class LoadingDialog extends ProgressDialog {

	/**
	 * The private constructor makes create the only way in, so every instance carries the message
	 * and cancel setting.
	 */
	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
		// Cancelable, so the back key can close the dialog before loading ends.
		dialog.setCancelable(true);
		return dialog;
	}
}
