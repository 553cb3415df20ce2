/*
 * Callback that reloads the module page when invoked, the same action as the module load callback.
 */
package unnamed;

import cn.zhui.client3644810.view.ModulePageView;

public final class ModuleRetryCallback implements Callback {
	private ModulePageView view;
	
	public ModuleRetryCallback(ModulePageView view) {
		this.view = view;
	}
	
	@Override
    public final void onCallback() {
		ModulePageView.reload(view);
	}
}
