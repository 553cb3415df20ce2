package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.BaseMenuBar;

/**
 * The button listener for clicking the menu button
 * 
 */
public final class MenuButtonClickListener implements View.OnClickListener {
	
	private BaseMenuBar menuBar;
	
	public MenuButtonClickListener(BaseMenuBar parent) {
		
		this.menuBar = parent;
	}

	@Override
	public final void onClick(View v) {
		
		// The same button both opens and closes the menu through toggle.
		this.menuBar.toggle();
	}
}
