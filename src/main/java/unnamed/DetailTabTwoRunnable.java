/*
 * Switches the detail page's list to tab two after a delayed tab tap. It highlights tab two, dims
 * tab one, attaches or builds tab two's CommentAdapter from the binder's data, resizes the list,
 * dismisses the progress dialog that DetailTabTwoClickListener opened, and records tab state 1.
 * That state makes further tab-two taps do nothing until tab one is chosen.
 */
package unnamed;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeiboDetailPageView;

final class DetailTabTwoRunnable implements Runnable {
	private DetailTabTwoClickListener holder;

	DetailTabTwoRunnable(DetailTabTwoClickListener holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		WeiboDetailPageView.getTabTwoView(holder.holder.detailView).setTextColor(
				holder.holder.detailView.getResources().getColor(
						R.color.text_highlight));
		WeiboDetailPageView.getTabOneView(holder.holder.detailView).setTextColor(
				holder.holder.detailView.getResources().getColor(R.color.text_main));
		// The adapter is built once and reused on later switches. With no items it stays null and
		// the list is emptied, yet the state still becomes 1.
		if (WeiboDetailPageView.getTabTwoAdapter(holder.holder.detailView) == null) {
			if (holder.holder.data.tabTwo != null
					&& holder.holder.data.tabTwo.items.size() > 0) {
				WeiboDetailPageView.setTabTwoAdapter(holder.holder.detailView, new CommentAdapter(
						holder.holder.detailView, holder.holder.activity,
						holder.holder.data.tabTwo.items));

				// With segments present, a load-more header row is appended to the adapter's
				// items, the same list as data.tabTwo.items, and the segments are handed to the
				// page.
				if (holder.holder.data.tabTwo.segments != null) {
					WeiboDetailPageView.getTabTwoAdapter(holder.holder.detailView).items.add(new CommentHeaderItem(
							WeiboDetailPageView.getActivity(holder.holder.detailView).getString(R.string.load_more_comments_tip)));
					WeiboDetailPageView.addTextSegments(holder.holder.detailView, holder.holder.data.tabTwo.segments);
				}
				WeiboDetailPageView.getListView(holder.holder.detailView).setAdapter(
						WeiboDetailPageView.getTabTwoAdapter(holder.holder.detailView));
			} else {
				WeiboDetailPageView.getListView(holder.holder.detailView).setAdapter(null);
			}
		} else {
			WeiboDetailPageView.getListView(holder.holder.detailView).setAdapter(
					WeiboDetailPageView.getTabTwoAdapter(holder.holder.detailView));
		}
		// Runs after the adapter change, so the list is sized against the rows now attached, or
		// against none.
		holder.holder.detailView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(holder.holder.detailView));
		WeiboDetailPageView.getProgressDialog(holder.holder.detailView).dismiss();
		WeiboDetailPageView.setTabState(this.holder.holder.detailView,
				(byte) 1);
	}
}
