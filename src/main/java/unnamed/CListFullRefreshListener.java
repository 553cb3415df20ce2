package unnamed;

import cn.zhui.client3644810.view.CListFullView;

/**
 * The list refresh listener after the data entry has been refreshed
 * 
 */
public final class CListFullRefreshListener implements DataLoadedCallback {
	
	private CListFullView view;
	
	public CListFullRefreshListener(CListFullView parent) {
		
		this.view = parent;
	}

	@Override
	public final void onDataLoaded() {
		
		// The view's finishing step runs once data has loaded.
		CListFullView.finishUpdate(this.view);
	}
}
