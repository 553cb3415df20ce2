/*
 * Callback that shows the person detail page again through the page's showPage, using its
 * activity.
 */
package unnamed;

import cn.zhui.client3644810.view.PersonDetailPageView;

public final class PersonDetailReloadCallback implements Callback {
	private PersonDetailPageView view;
	
	public PersonDetailReloadCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onCallback() {
		PersonDetailPageView.showPage(view, PersonDetailPageView.getActivity(view));
	}
}
