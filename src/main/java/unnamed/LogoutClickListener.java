/*
 * Starts logout when a dialog button is pressed. It shows the options screen's progress dialog,
 * then runs LogoutTask on a new thread; that task later posts a runnable that closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.OptionListActivity;

/**
 * 
 * "注销" 点击事件
 * 
 */
final class LogoutClickListener implements DialogInterface.OnClickListener {
	/**
	 * 持有主体对象
	 */
	final LogoutOptionClickListener holder;

	/**
	 * 赋值构造
	 * 
	 * @param holder
	 *            LogoutOptionClickListener
	 */
	LogoutClickListener(LogoutOptionClickListener holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(holder.owner.activity).show();
		// A new thread keeps the logout request off the main thread.
		new Thread(new LogoutTask(this)).start();
	}
}
