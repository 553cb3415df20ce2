/*
 * Passes the binder's data.more and activity to ActionLauncher, reading the field at click time.
 */
package unnamed;

import android.view.View;

/** Opens the post page's "more" link. */
final class DetailMoreClickListener implements View.OnClickListener {

	private final WeiboDetailBinder binder;

	DetailMoreClickListener(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.launch(this.binder.activity, this.binder.data.more, null);
	}
}
