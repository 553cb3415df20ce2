package unnamed;

import cn.zhui.client3644810.OptionListActivity;

/**
 * 注销处理
 * 
 */
final class LogoutTask implements Runnable {
	/**
	 * 持有对象
	 */
	final LogoutClickListener holder;

	/**
	 * 赋值构造
	 * 
	 * @param holder
	 *            LogoutClickListener
	 */
	LogoutTask(LogoutClickListener holder) {
		this.holder = holder;
	}

	/**
	 * Runs off the main thread and posts the outcome to the activity's handler. An exception is
	 * printed and posted as a failure.
	 */
	@Override
	public final void run() {
		try {
			OptionListActivity activity = holder.holder.owner.activity;
			String url = AppConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLogout." + AppConfig.pageExtension
					+ "?" + AppConfig.getCommonParams(activity);

			// 发送请求并解析返回值
			ApprovalResult response = new ApprovalResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));

			if (response.success) {
				holder.holder.owner.activity.handler.post(new LogoutSuccessRunnable(this));
			} else {
				holder.holder.owner.activity.handler.post(new LogoutFailRunnable(this));
			}

		} catch (Exception e) {
			e.printStackTrace();
			holder.holder.owner.activity.handler.post(new LogoutFailRunnable(this));
		}
	}
}
