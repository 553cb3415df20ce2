/*
 * Asks the server for update information and posts the outcome to the options screen's handler. On
 * success it builds a three-line message of labels and values and posts it with the download URL.
 * An unsuccessful status posts the response to UpdateFailRunnable, and any exception is posted to
 * UpdateErrorRunnable.
 */
package unnamed;

import cn.zhui.client3644810.OptionListActivity;
import cn.zhui.client3644810.R;

/**
 * 用于检查服务端的版本信息
 * 
 */
final class UpdateCheckTask implements Runnable {
	/**
	 * 持有对象
	 */
	final UpdateCheckClickListener holder;

	/**
	 * 赋值构造
	 * 
	 * @param holder
	 *            UpdateCheckClickListener
	 */
	UpdateCheckTask(UpdateCheckClickListener holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = holder.owner.activity;
			// 构造版本检查URL
			String url = AppConfig.getServerUrl(activity, "") + "/utility/Update." + AppConfig.pageExtension + "?"
					+ AppConfig.getCommonParams(activity);
			// 发送请求并解析返回值
			UpdateResult response = new UpdateResult(HttpClient.request(activity, url, 0, true, true));
			if (response.status.success) {
				StringBuilder msg = new StringBuilder();
				// Each line is a label, a full-width colon and a value, joined by "\n": the
				// txtVersion label with txtPresetVersion, then the new version, then the file
				// size.
				msg.append(holder.owner.activity.getString(R.string.txtVersion)).append("：")
						.append(holder.owner.activity.getString(R.string.txtPresetVersion)).append("\n");
				msg.append(holder.owner.activity.getString(R.string.txtNewVersion)).append("：").append(response.version)
						.append("\n");
				msg.append(holder.owner.activity.getString(R.string.txtFileSize)).append("：").append(response.size);
				holder.owner.activity.handler.post(new UpdateSuccessRunnable(this, msg.toString(), response.downloadUrl));
			} else {
				holder.owner.activity.handler.post(new UpdateFailRunnable(this, response));
			}
		} catch (Exception e) {
			holder.owner.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
