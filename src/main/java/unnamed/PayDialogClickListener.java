package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.PaylistActivity;

/**
 * 支付结果对话框的确认事件
 * 
 */
public final class PayDialogClickListener implements DialogInterface.OnClickListener {
	/**
	 * 主体对象
	 */
	private PaylistActivity activity;

	/**
	 * 赋值构造
	 * 
	 * @param activity
	 *            PaylistActivity
	 */
	public PayDialogClickListener(PaylistActivity activity) {
		this.activity = activity;
	}

	/**
	 * 消除弹出框，通知调用页面
	 * 
	 * @param dialog
	 *            DialogInterface
	 * @param which
	 *            int
	 */
	public final void onClick(DialogInterface dialog, int which) {
		// Any button closes the dialog and the activity and reports payConfig.resultOk, whatever
		// which holds.
		dialog.dismiss();
		// 将支付的结果返回调用页面
		activity.setResult(activity.payConfig.resultOk);
		activity.finish();
	}
}
