/*
 * Handles the menu's refresh cell. It calls the menu bar's refresher if one is set, and does
 * nothing otherwise.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.BaseMenuBar;

/**
 * The click listener for refresh button
 * 
 */
final class MenuRefreshClickListener implements View.OnClickListener {
	
	private MenuItemAdapter adapter;

	MenuRefreshClickListener(MenuItemAdapter adapter) {
		
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		
		// A menu bar without a refresher makes this click a no-op.
		if (BaseMenuBar.getRefresher(this.adapter.menuBar) != null) {
			
			BaseMenuBar.getRefresher(this.adapter.menuBar).refresh();
		}
	}
}
