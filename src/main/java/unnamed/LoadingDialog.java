package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client3644810.R;

/** The dialog shown while a page loads. */
public final class LoadingDialog {

	public static ProgressDialog create(Context context) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
		dialog.setCancelable(true);
		return dialog;
	}
}
