/*
 * Click listener that closes the given dialog and then refreshes the coupon activity, so the list
 * is reloaded once the dialog goes away.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 关闭对话框动作监听器。
 */
public final class DismissDialogClickListener implements View.OnClickListener
{
	private MyCouponActivity activity = null;
	private Dialog dialog = null;

	/**
	 * 关闭对话框动作监听器。
	 * 
	 * @param activity
	 *            MyCouponActivity。
	 * @param dialog
	 *            Dialog；对话框。
	 */
	public DismissDialogClickListener (MyCouponActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick (View v)
	{
		// Dismissed before refreshing, so the refresh runs with the dialog already gone.
		dialog.dismiss();
		MyCouponActivity.refresh(this.activity);
	}
}
