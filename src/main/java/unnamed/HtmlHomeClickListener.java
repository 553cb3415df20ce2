package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3644810.R;

/** Back to the start page; on the start page, asks whether to log out and leave. */
final class HtmlHomeClickListener implements View.OnClickListener {

	final HtmlModeInitTask owner;

	HtmlHomeClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		String home = this.owner.owner.activity.params.url;
		if (!home.equals(this.owner.owner.activity.webView.getUrl())) {
			this.owner.owner.activity.webView.loadUrl(home);
			return;
		}
		new AlertDialog.Builder(this.owner.owner.activity).setIcon(R.drawable.ic_dialog).setTitle(R.string.app_warn).setMessage(R.string.g04_logout_exit_confirm).setPositiveButton(R.string.ok, new AccountExitConfirmListener(this)).setNegativeButton(R.string.cancel, null).show();
	}
}
