/*
 * Carries a failed person detail status from the loader's background thread to the UI thread,
 * where the page view shows it.
 */
package unnamed;

import cn.zhui.client3644810.view.PersonDetailPageView;

final class PersonDetailResultPoster implements Runnable {
    private PersonDetailLoader outer;
    private ApprovalResult result;

    PersonDetailResultPoster(PersonDetailLoader outer, ApprovalResult result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        outer.view.showResult(PersonDetailPageView.getActivity(outer.view), result);
    }
}
