package unnamed;

import cn.zhui.client3644810.view.CListFullView;

/** 
 * The listener for clicking on the "Load more" button
 * 
 */
public final class CListFullLoadListener implements Callback {

	private CListFullView view;

	public CListFullLoadListener(CListFullView parent) {
		
		this.view = parent;
	}

	@Override
	public final void onCallback() {
		
		// Reloads the full list data when this callback fires.
		CListFullView.reloadData(this.view);
	}
}
