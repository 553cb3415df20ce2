/*
 * Asks the user to confirm logout in a warning dialog. Only the positive button goes on to log
 * out.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3644810.R;

/** "注销": asks first, then logs out on the server (LogoutClickListener). */
final class LogoutOptionClickListener implements View.OnClickListener {

	final OptionAdapter owner;

	LogoutOptionClickListener(OptionAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// The cancel button has no listener, so it only closes the dialog. LogoutClickListener
		// receives this object so it can reach the owner.
		new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.ic_dialog).setTitle(R.string.app_warn).setMessage(R.string.option_logout_confirm)
				.setPositiveButton(R.string.ok, new LogoutClickListener(this)).setNegativeButton(android.R.string.cancel, null).show();
	}
}
