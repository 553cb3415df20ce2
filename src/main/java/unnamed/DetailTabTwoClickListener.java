/*
 * Unless the page's tab state is already 1, a tap on tab two shows the progress dialog and posts
 * DetailTabTwoRunnable, which sets state 1, to run 500 ms later.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeiboDetailPageView;

final class DetailTabTwoClickListener implements View.OnClickListener {
	final WeiboDetailBinder holder;

	DetailTabTwoClickListener(WeiboDetailBinder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		if (WeiboDetailPageView.getTabState(holder.detailView) != 1) {
			WeiboDetailPageView.getProgressDialog(holder.detailView).show();
			WeiboDetailPageView.getHandler(holder.detailView).postDelayed(new DetailTabTwoRunnable(this), 500L);
		}
	}
}
