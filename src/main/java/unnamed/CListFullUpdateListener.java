/*
 * A callback that, whenever it fires, hands off to CListFullView.reloadData for this view.
 */
package unnamed;

import cn.zhui.client3644810.view.CListFullView;

/**
 * The click listener for "Load more"
 * 
 */
public final class CListFullUpdateListener implements Callback {
	
	private CListFullView view;
	
	public CListFullUpdateListener(CListFullView parent) {
		
		this.view = parent;
	}

	@Override
	public final void onCallback() {
		
		CListFullView.reloadData(this.view);
	}
}
