/*
 * Deletes one comment on a worker thread and posts the outcome to the detail page's UI handler. A
 * refused delete posts the server's message. A successful one posts the fade-out animation that
 * later removes the row.
 */
package unnamed;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopDetailPageView;

final class ItemDeleteRunnable implements Runnable {

	final DeleteClickListener holder;
	
	ItemDeleteRunnable(DeleteClickListener holder)
	{
		this.holder = holder;
	}
	
	@Override
	public final void run() {
		
		try {
			// This runs off the UI thread, so every UI change goes through the handler posts
			// below.
			final ApprovalResult result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(holder.adapter.view), holder.item.commentId);
			
			if (!result.success) {
				WeShopDetailPageView.getUiHandler(holder.adapter.view).post(new ShowMessageRunnable(this, result));
			} else {
				WeShopDetailPageView.getUiHandler(holder.adapter.view).post(new RemoveItemAnimateRunnable(this));
			}
		}catch(final Exception e){
			// An exception is logged and shown as a message, and the row stays in the list.
			e.printStackTrace();
			ApprovalResult failed = new ApprovalResult();
			failed.message = WeShopDetailPageView.getActivity(holder.adapter.view).getString(R.string.error_server_unreachable);
			WeShopDetailPageView.getUiHandler(holder.adapter.view).post(new ShowMessageRunnable(this, failed));
		}
		
	}

}
