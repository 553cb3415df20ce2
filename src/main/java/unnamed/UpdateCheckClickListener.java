/*
 * Shows the screen's progress dialog, then starts UpdateCheckTask on a new thread. Each of the
 * three result runnables dismisses that dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.OptionListActivity;

/** "检查更新": asks the server for a newer version. */
final class UpdateCheckClickListener implements View.OnClickListener {

	final OptionAdapter owner;

	UpdateCheckClickListener(OptionAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		OptionListActivity.getProgressDialog(this.owner.activity).show();
		new Thread(new UpdateCheckTask(this)).start();
	}
}
