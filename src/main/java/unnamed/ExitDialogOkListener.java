/*
 * Positive button of the exit confirmation shown by HtmlBackTouchListener: marks the activity
 * result OK, lets the application run its exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3644810.MyApplication;

/**
 * 退出对话框确认监听器。
 */
final class ExitDialogOkListener implements DialogInterface.OnClickListener
{
	private HtmlBackTouchListener parent = null;

	ExitDialogOkListener (HtmlBackTouchListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which)
	{
		parent.outer.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
		// System.exit(0) stops the JVM, so nothing after this runs.
		System.exit(0);
	}
}
