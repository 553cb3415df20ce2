/*
 * Starts loading the next page of a CListGridImgTxtView when the user scrolls to the end of a list
 * taller than the screen, and shows a loading dialog while the load thread runs.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3644810.view.CListGridImgTxtView;

/**
 * The callback while scrolling the list
 * 
 */
public final class CListGridScrollListener implements AbsListView.OnScrollListener {
	
	private CListGridImgTxtView view;
	
	public CListGridScrollListener(CListGridImgTxtView parent){
		this.view = parent;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		// All conditions are combined here. Unlike the full-list listener, the last index is only
		// recorded when a load actually starts. Example: total 30, visible 10, first 20 triggers a
		// load if the current page is below the total and no load is running.
		if (visibleItemCount < totalItemCount && (firstVisibleItem + visibleItemCount) == totalItemCount && firstVisibleItem != CListGridImgTxtView.getLastIndex(this.view) 
				&& CListGridImgTxtView.getCurrentPage(this.view) < CListGridImgTxtView.getTotalPages(this.view) && !CListGridImgTxtView.isLoading(this.view)) {
			
			CListGridImgTxtView.setLastIndex(this.view, firstVisibleItem);	
			CListGridImgTxtView.setReset(this.view, false);			
			CListGridImgTxtView.prepareLoad(this.view);
			CListGridImgTxtView.getLoadingDialog(this.view).show();
			new Thread(CListGridImgTxtView.getLoadTask(this.view)).start();
		}
	}

	/**
	 * Scroll state changes are ignored; only positions drive loading.
	 */
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
}
