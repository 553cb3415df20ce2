/*
 * Closes the given dialog when a view is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 取消点击事件
 * 
 */
public final class DialogDismissListener implements View.OnClickListener {
	/**
	 * 对话框
	 */
	private Dialog dialog;

	/**
	 * 赋值构造
	 * 
	 * @param activity
	 *            MyCouponActivity
	 * @param dialog
	 *            Dialog
	 */
	public DialogDismissListener(MyCouponActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Only dismisses the dialog; nothing typed into it is read or submitted.
	 */
	@Override
	public final void onClick(View v) {
		// 关闭窗口
		dialog.dismiss();
	}
}
