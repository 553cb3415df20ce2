package unnamed;

import cn.zhui.client3644810.view.CListGridImgTxtView;

/**
 * The callback which is responsible for refreshing the grid view
 * 
 */
public final class CListGridLoadListener implements Callback {
	
	private CListGridImgTxtView view;
	
	public CListGridLoadListener(CListGridImgTxtView parent) {
		
		this.view = parent;
	}

	@Override
	public final void onCallback() {
		
		// Redraws the grid from the view when this callback fires.
		CListGridImgTxtView.refreshGrid(this.view);
	}
}
