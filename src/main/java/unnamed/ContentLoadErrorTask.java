/*
 * Builds a failure ApprovalResult whose message is the errText string. It then logs the exception
 * under the ZhuiDebug tag and passes the result to the view's showActionDialog.
 */
package unnamed;

import cn.zhui.client3644810.R;

/** Tells that the content could not be loaded and offers a retry. */
public final class ContentLoadErrorTask implements Runnable {

	private final LoadContentTask task;

	private final Exception error;

	public ContentLoadErrorTask(LoadContentTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void run() {
		ApprovalResult failure = new ApprovalResult();
		failure.message = this.task.view.context.getString(R.string.errText);
		// String.valueOf prints "null" rather than throwing when no exception was given.
		ApiClient.log("ZhuiDebug", String.valueOf(this.error));
		this.task.view.showActionDialog(this.task.view.context, failure);
	}
}
