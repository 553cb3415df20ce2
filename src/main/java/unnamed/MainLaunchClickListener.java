package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.main;

/**
 * The click listener for the main launch shortcut
 * 
 */
final class MainLaunchClickListener implements View.OnClickListener {
	
	private MenuItemAdapter adapter;

	MainLaunchClickListener(MenuItemAdapter adapter) {
		
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		
		// The menu is toggled before the main activity is started.
		this.adapter.menuBar.toggle();
		
		Intent intent = new Intent(this.adapter.activity, main.class);
		
		// Bring the existing main activity back to the top
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Combined with CLEAR_TOP, SINGLE_TOP delivers the intent to the existing main instance
		// instead of recreating it.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		this.adapter.activity.startActivity(intent);
	}
}
