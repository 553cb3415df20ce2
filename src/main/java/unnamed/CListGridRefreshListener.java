package unnamed;

import cn.zhui.client3644810.view.CListGridImgTxtView;

/**
 * The list refresh listener after the data entry has been refreshed
 * 
 */
public final class CListGridRefreshListener implements DataLoadedCallback {
	
	private CListGridImgTxtView view;
	
	public CListGridRefreshListener(CListGridImgTxtView parent) {
		
		this.view = parent;
	}

	@Override
	public final void onDataLoaded() {
		
		// Hands the view's current item list to the grid adapter after data loads.
		CListGridImgTxtView.getGridAdapter(this.view).setItems(CListGridImgTxtView.getItems(this.view));
	}
}
