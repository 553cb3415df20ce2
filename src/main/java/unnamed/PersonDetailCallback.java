/*
 * Once data has loaded, passes the person detail page's data to its activity for display.
 */
package unnamed;

import cn.zhui.client3644810.view.PersonDetailPageView;

public final class PersonDetailCallback implements DataLoadedCallback {
	private PersonDetailPageView view;
	
	public PersonDetailCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onDataLoaded() {
		PersonDetailPageView.getActivity(view).showPageData(PersonDetailPageView.getPageData(view));
	}
}
