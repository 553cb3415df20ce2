/*
 * Applies a loaded page to a CListFullView on the UI thread. It hides the loading footer, clears
 * the cached items when the load was a reset, then appends the result's content items, or its
 * cards when there are none. Page 1 gets a fresh adapter; later pages update the existing one.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.CListFullView;

/**
 * The runnable task which refreshes the list view
 * 
 */
public final class CListFullUpdateTask implements Runnable {
	
	private CListFullView view;
	
	public CListFullUpdateTask(CListFullView parent) {
		
		this.view = parent;
	}

	@Override
	public final void run() {
	
		CListFullView.getLoadingView(this.view).setVisibility(View.GONE);
		
		// A reset load drops both the item list and the card list, so the new page replaces what
		// was shown.
		if (CListFullView.isReset(this.view)) {	// initial loading
			
			CListFullView.getLatestItems(this.view).clear();
			CListFullView.getLatestCards(this.view).clear();
		}
		else {	// loading more
			
			// This branch runs when the last cached item is a ListMarker and there is exactly one
			// page in total. It re-points the list adapter at the cached items and redraws.
			if (CListFullView.getLatestItems(this.view).size() > 0 && CListFullView.getLatestItems(this.view).get(CListFullView.getLatestItems(this.view).size() - 1) instanceof ListMarker && CListFullView.getTotalPages(this.view) == 1) {
								
				ListAdapter adapter = (ListAdapter) CListFullView.getListView(this.view).getAdapter();
				adapter.items = CListFullView.getLatestItems(this.view);				
				adapter.notifyDataSetChanged();
			}	
			
			if (CListFullView.getLatestCards(this.view).size() > 0 && CListFullView.getLatestCards(this.view).get(CListFullView.getLatestCards(this.view).size() - 1) instanceof GridMarker && CListFullView.getTotalPages(this.view) == 1) {
				
				GridAdapter adapter = (GridAdapter) CListFullView.getListView(this.view).getAdapter();
				adapter.cards = CListFullView.getLatestCards(this.view);
				adapter.notifyDataSetChanged();
			}
		}
		
		// add the data items to list
		if (CListFullView.getResult(this.view).contentItems.size() > 0) {		
			
			// Content items take priority over cards: cards are used only when this page has no
			// content items.
			for (ContentItem item : CListFullView.getResult(this.view).contentItems) {
				
				CListFullView.getLatestItems(view).add(item);
			}
										
			// From page 2 on, the existing adapter is reused so the list keeps its scroll
			// position. Any exception here, such as the adapter not being a ListAdapter, is
			// ignored.
			if (CListFullView.getCurrentPage(this.view) > 1) {			
				try {
					
					ListAdapter adapter = (ListAdapter) CListFullView.getListView(this.view).getAdapter();
					adapter.items = CListFullView.getLatestItems(view);
					adapter.notifyDataSetChanged();
				}
				catch (Exception e) {
										
				}				
			} 
			// reload the entire list adapter, and data source
			else {
				
				// Page 1 builds a new adapter over the shared item list, so later pages can extend
				// the same list object.
				CListFullView.getListView(this.view).setAdapter(new ListAdapter(this.view, CListFullView.getContext(this.view), CListFullView.getAdapterLayout(this.view), CListFullView.getLatestItems(view)));
			}		
		}
		else if (CListFullView.getResult(this.view).cardItems.size() > 0) {
			
			// Cards follow the same page rule as content items, but use a GridAdapter.
			for (CardItem card : CListFullView.getResult(this.view).cardItems) {
				
				CListFullView.getLatestCards(view).add(card);
			}
			
			if (CListFullView.getCurrentPage(this.view) > 1) {

				try {
					
					GridAdapter adapter = (GridAdapter) CListFullView.getListView(this.view).getAdapter();
					adapter.cards = CListFullView.getLatestCards(view);
					adapter.notifyDataSetChanged();
				}
				catch (Exception e) {
					
				}
			} else {

				CListFullView.getListView(this.view).setAdapter(new GridAdapter(this.view, CListFullView.getContext(this.view), CListFullView.getAdapterLayout(this.view), CListFullView.getLatestCards(view)));
			}
		}

		CListFullView.finishUpdate(this.view);
		
		// The loading flag is cleared last. The scroll listener cannot start another load until
		// the adapter has been updated.
		CListFullView.setLoading(this.view, false);
	}
}
