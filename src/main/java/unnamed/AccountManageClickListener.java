/*
 * Opens the account management screen when a dialog button is pressed, reaching the activity
 * through the holder's owner.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3644810.ManageAccountActivity;

/**
 * "切换账户" 点击事件
 * 
 */
final class AccountManageClickListener implements DialogInterface.OnClickListener {
	/**
	 * 持有主体对象
	 */
	private SwitchAccountClickListener holder;

	/**
	 * 赋值构造
	 * 
	 * @param holder
	 *            SwitchAccountClickListener
	 */
	AccountManageClickListener(SwitchAccountClickListener holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 转向 账户管理页
		Intent intent = new Intent(holder.owner.activity, ManageAccountActivity.class);
		// Sends isExtends as true in the intent extras for the account management screen to read.
		intent.putExtra("isExtends", true);
		// Starts the screen from the owning activity, so that activity stays on the back stack
		// beneath it.
		holder.owner.activity.startActivity(intent);
	}
}
