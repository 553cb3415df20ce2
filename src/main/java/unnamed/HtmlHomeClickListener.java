/*
 * On a non-touch click, loads the activity's start address unless the WebView already shows
 * exactly that address. Only then does it ask about logging out, with OK going to
 * AccountExitConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3644810.R;

/**
 * A click from a key, not a touch: back to the start page; on the start page, asks whether to log
 * out and leave. A touch is HtmlBackTouchListener's: a tap goes back or asks to leave, a drag moves.
 */
final class HtmlHomeClickListener implements View.OnClickListener {

	final HtmlModeInitTask owner;

	HtmlHomeClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (v.isInTouchMode()) {
			return;
		}
		String home = this.owner.owner.activity.params.url;
		// A plain string match: the start page shown under another address string, as after a
		// redirect, is loaded again.
		if (!home.equals(this.owner.owner.activity.webView.getUrl())) {
			this.owner.owner.activity.webView.loadUrl(home);
			return;
		}
		new AlertDialog.Builder(this.owner.owner.activity).setIcon(R.drawable.ic_dialog).setTitle(R.string.app_warn).setMessage(R.string.logout_exit_confirm).setPositiveButton(R.string.ok, new AccountExitConfirmListener(this)).setNegativeButton(R.string.cancel, null).show();
	}
}
