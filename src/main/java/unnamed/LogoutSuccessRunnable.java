/*
 * Runs on the options screen's handler after the server confirms logout. It clears the global
 * login flag and returns result code 10099 with the fromUserInfo flag to the calling screen. Then
 * it shows a toast and closes the screen.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3644810.MyApplication;
import cn.zhui.client3644810.OptionListActivity;
import cn.zhui.client3644810.R;

/**
 * 注销成功处理
 * 
 */
final class LogoutSuccessRunnable implements Runnable {
	/**
	 * 持有注销处理对象
	 */
	private LogoutTask task;

	/**
	 * 赋值构造
	 * 
	 * @param task
	 *            LogoutTask
	 */
	LogoutSuccessRunnable(LogoutTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// 设置全局变量
		MyApplication.loggedIn = false;

		// 将处理结果返回请求页
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", task.holder.holder.owner.activity.fromUserInfo);
		// The result is set before finish so the calling screen receives code 10099 and the
		// extras.
		task.holder.holder.owner.activity.setResult(10099, intent); // 注销
		Toast.makeText(task.holder.holder.owner.activity, task.holder.holder.owner.activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();

		task.holder.holder.owner.activity.finish();
		// finish only schedules the close, so the activity's progress dialog can still be reached
		// and dismissed afterwards.
		OptionListActivity.getProgressDialog(task.holder.holder.owner.activity).dismiss();
	}
}
