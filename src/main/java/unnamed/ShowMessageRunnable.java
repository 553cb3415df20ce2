package unnamed;

import cn.zhui.client3644810.view.WeShopDetailPageView;

/**
 * Posted to the UI thread to show the server's message when a delete is refused, or why it failed.
 */
final class ShowMessageRunnable implements Runnable {

	private ItemDeleteRunnable owner;
	private ApprovalResult result;
	
	ShowMessageRunnable(ItemDeleteRunnable owner, ApprovalResult result)
	{
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(owner.holder.adapter.view, WeShopDetailPageView.getActivity(owner.holder.adapter.view), result.message);
	}

}
