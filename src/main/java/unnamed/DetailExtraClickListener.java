/*
 * Passes the binder's data.extra and activity to ActionLauncher. The field is read at click time,
 * so later changes to the data take effect.
 */
package unnamed;

import android.view.View;

/** Opens the post page's "extra" link. */
final class DetailExtraClickListener implements View.OnClickListener {

	private final WeiboDetailBinder binder;

	DetailExtraClickListener(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.launch(this.binder.activity, this.binder.data.extra, null);
	}
}
