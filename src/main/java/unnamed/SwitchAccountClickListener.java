/*
 * On click, shows a warning dialog asking the user to confirm the account switch. OK runs
 * AccountManageClickListener and cancel only closes the dialog, so nothing changes without
 * confirmation.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3644810.R;

/** "切换账户": asks first, then opens the account list (AccountManageClickListener). */
final class SwitchAccountClickListener implements View.OnClickListener {

	final OptionAdapter owner;

	SwitchAccountClickListener(OptionAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.ic_dialog).setTitle(R.string.app_warn).setMessage(R.string.option_account_confirm)
				.setPositiveButton(R.string.ok, new AccountManageClickListener(this)).setNegativeButton(android.R.string.cancel, null).show();
	}
}
