/*
 * Starts loading the next page of a CListFullView when the user scrolls to the end of a list that
 * is longer than the screen.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.CListFullView;

/**
 * The scroll listener for the whole list view
 * 
 */
public final class CListFullScrollListener implements ScrollCallback {
	
	private CListFullView view;
	
	public CListFullScrollListener(CListFullView parent){
		
		this.view = parent;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		// With total 20, visible 8 and first 12, 12 + 8 = 20 counts as reaching the end. The
		// last-index check stops repeated scroll events at the same position from firing again.
		if (visibleItemCount < totalItemCount && (firstVisibleItem + visibleItemCount) == totalItemCount && firstVisibleItem != CListFullView.getLastIndex(this.view)) {
			
			// The index is recorded even if no load starts below.
			CListFullView.setLastIndex(this.view, firstVisibleItem);
			
			if (CListFullView.getCurrentPage(this.view) < CListFullView.getTotalPages(this.view) && !CListFullView.isLoading(this.view)) {
				
				// Turning reset off makes the update step append to the current items instead of
				// clearing them.
				CListFullView.setReset(this.view, false);
				CListFullView.prepareLoad(this.view);
				CListFullView.getLoadingView(this.view).setVisibility(View.VISIBLE);
				new Thread(CListFullView.getLoadTask(this.view)).start();
			}
		}
	}
}
