/*
 * Renders loaded module data. When the data carries HTML, it shows the web view and loads that
 * HTML against the server base URL. Otherwise it shows the background view, applies the background
 * color and image, and renders the content natively. Both branches end by refreshing the view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.ModulePageView;

public final class ModuleContentUpdater implements Runnable {
	private ModulePageView view;
	
	public ModuleContentUpdater(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// An empty html string selects native rendering.
		if (!ModulePageView.getModuleData(view).html.equals("")) {
			ModulePageView.getBackgroundView(view).setVisibility(View.GONE);
			ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
			ModulePageView.getWebView(view).loadDataWithBaseURL(
				AppConfig.getServerUrl(ModulePageView.getActivity(view), ""),
				ModulePageView.getModuleData(view).html, "text/html", "utf-8", "");
		} else {
			ModulePageView.getWebView(view).setVisibility(View.GONE);
			ModulePageView.getBackgroundView(view).setVisibility(View.VISIBLE);

			// A color value of 0 is treated as unset, so no background color is applied for it.
			if (ModulePageView.getModuleData(view).backgroundColor != 0)
				ModulePageView.getBackgroundView(view).setBackgroundColor(
					ModulePageView.getModuleData(view).backgroundColor);
			if (ModulePageView.getModuleData(view).backgroundImageUrl != null
					&& !ModulePageView.getModuleData(view).backgroundImageUrl.equals("")) {
				new ImageLoadTask(ModulePageView.getActivity(view),
						ModulePageView.getBackgroundView(view),
						ModulePageView.getModuleData(view).backgroundImageUrl).execute();
			}

			ModulePageView.getRenderer(view).render(ModulePageView.getModuleData(view), ModulePageView.getActivity(view));
			
			// The loading flag is cleared here only in the native branch. The HTML branch leaves
			// it as it is.
			ModulePageView.setLoading(view, false);
		}

		ModulePageView.refreshView(view);
	}
}
