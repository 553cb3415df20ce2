/*
 * Unless the page's tab state is already 2, a tap on tab one shows the progress dialog and posts
 * DetailTabOneRunnable, which sets state 2, to run 500 ms later.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeiboDetailPageView;

final class DetailTabOneClickListener implements View.OnClickListener {
	final WeiboDetailBinder holder;

	DetailTabOneClickListener(WeiboDetailBinder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		if (WeiboDetailPageView.getTabState(holder.detailView) != 2) {
			WeiboDetailPageView.getProgressDialog(holder.detailView).show();
			WeiboDetailPageView.getHandler(holder.detailView).postDelayed(new DetailTabOneRunnable(this), 500L);
		}
	}
}
