/*
 * Goes back in the activity's WebView when it has a back entry and stops there. Otherwise it shows
 * a confirmation dialog: OK is handled by ExitConfirmListener, and Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3644810.R;

/** Back in the page's history, or, on the first page, asks whether to leave the app. */
final class HtmlBackClickListener implements View.OnClickListener {

	final HtmlModeInitTask owner;

	HtmlBackClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (this.owner.owner.activity.webView.canGoBack()) {
			this.owner.owner.activity.webView.goBack();
			return;
		}
		new AlertDialog.Builder(this.owner.owner.activity).setIcon(R.drawable.ic_dialog).setTitle(R.string.app_warn).setMessage(R.string.exit_confirm).setPositiveButton(R.string.ok, new ExitConfirmListener(this)).setNegativeButton(R.string.cancel, null).show();
	}
}
