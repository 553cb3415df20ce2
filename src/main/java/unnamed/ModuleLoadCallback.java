/*
 * Callback that reloads the module page when invoked.
 */
package unnamed;

import cn.zhui.client3644810.view.ModulePageView;

public final class ModuleLoadCallback implements Callback {
	private ModulePageView view;
	
	public ModuleLoadCallback(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void onCallback() {
		ModulePageView.reload(view);
	}
}
