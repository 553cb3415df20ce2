/*
 * Loads one page of data for a CListFullView on a worker thread. It sets the loading flag, fetches
 * the view's current page through ApiClient and stores the result on the view. If the status is
 * not a success it posts a CListFullAdapterTask to the handler to show the message; otherwise it
 * calls showEmpty.
 */
package unnamed;

import cn.zhui.client3644810.view.CListFullView;

/**
 * The runnable when actual loading procedure starts from a separate thread
 * 
 */
public final class CListFullLoadTask implements Runnable {

	final CListFullView view;

	public CListFullLoadTask(CListFullView parent) {

		this.view = parent;
	}

	@Override
	public final void run() {
		
		CListFullView.setLoading(this.view, true);
		
		try {
			
			// The empty string and 0 are fixed arguments; only the page number and params come
			// from the view's state.
			CListFullView.setResult(
					this.view,
					ApiClient.loadListData(CListFullView.getContext(this.view), CListFullView.getActionItem(this.view), "", CListFullView.getCurrentPage(this.view),
					0, CListFullView.getParams(this.view)));

			CListFullView.setLoaded(this.view, false);

			if (!CListFullView.getResult(this.view).status.success) {

				ApprovalResult temp = CListFullView.getResult(this.view).status;
				String content = CListFullView.getResult(this.view).status.message;
				
				CListFullView.getHandler(this.view).post(new CListFullAdapterTask(this, temp, content));
			} 
			else {
				
				CListFullView.showEmpty(this.view);
			}
		} 
		catch (Exception e) {

			// Clearing the flag here lets a later scroll start a new load, and the error is posted
			// to the handler because this code runs off the UI thread.
			CListFullView.setLoading(this.view, false);
			CListFullView.getHandler(this.view).post(new ErrorDisplayTask(this, e));
		}
	}
}
