/*
 * Refreshes the module page view once its data has loaded.
 */
package unnamed;

import cn.zhui.client3644810.view.ModulePageView;

public final class ModuleStartCallback implements DataLoadedCallback {
	private ModulePageView view;

	public ModuleStartCallback(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void onDataLoaded() {
		ModulePageView.refreshView(view);
	}
}
