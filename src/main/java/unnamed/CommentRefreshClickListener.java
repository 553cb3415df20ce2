/*
 * Click handler for a comment-list header row: shows the detail page's progress dialog, then runs
 * the page's refresh runnable on a newly started thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeiboDetailPageView;

final class CommentRefreshClickListener implements View.OnClickListener {
	private CommentAdapter adapter;

	CommentRefreshClickListener(CommentAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		WeiboDetailPageView.getProgressDialog(adapter.detailView).show();
		new Thread(WeiboDetailPageView.getRefreshRunnable(adapter.detailView)).start();
	}
}
