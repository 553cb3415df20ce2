/*
 * Hides the full list's loading view, then shows a warning with the exception's message. Retry
 * reruns the view's load task on a new thread, and exit finishes the context.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CListFullView;

/** A full list's load failed: its message, with retry or exit. */
final class ErrorDisplayTask implements Runnable {

	private final CListFullLoadTask task;

	private final Exception error;

	ErrorDisplayTask(CListFullLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void run() {
		CListFullView.getLoadingView(this.task.view).setVisibility(android.view.View.GONE);
		// getMessage can return null, and then the dialog shows no message text.
		new AlertDialog.Builder(CListFullView.getContext(this.task.view)).setIcon(R.drawable.ic_dialog).setTitle(R.string.app_warn).setMessage(this.error.getMessage())
				.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The loading view stays hidden during the retry, since nothing here shows
						// it again.
						new Thread(CListFullView.getLoadTask(ErrorDisplayTask.this.task.view)).start();
					}
				}).setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The context is used as an Activity here, because finish is called on it.
						CListFullView.getContext(ErrorDisplayTask.this.task.view).finish();
					}
				}).show();
	}
}
