/*
 * Fetches person detail data on a background thread. The page's loading flag makes a run that
 * starts during another load do nothing. On success it shows the title, clears the flag and
 * dismisses the progress dialog. A failed status is posted to the UI thread for display. An
 * exception clears the flag, dismisses the dialog and posts an error dialog.
 */
package unnamed;

import cn.zhui.client3644810.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {
    final PersonDetailPageView view;
    
    public PersonDetailLoader(PersonDetailPageView view) {
    	this.view = view;
    }

    @Override
    public final void run() {
        if (!PersonDetailPageView.isLoading(view)) {
            PersonDetailPageView.setLoading(view, true);
            ApiClient.log("ZhuiDebug", "StartLoadingHtml");
            try {
                // The zid, action id and action param come from the page's params. The remaining
                // arguments are fixed values, and the params object itself is passed too.
                PersonDetailPageView.setResult(view, ApiClient.requestPersonDetail(
                	PersonDetailPageView.getActivity(view),
                    PersonDetailPageView.getParams(view).zid,
                    PersonDetailPageView.getParams(view).actionId,
                    "",
                    PersonDetailPageView.getParams(view).actionParam,
                    1,
                    0,
                    "",
                    "",
                    200,
                    PersonDetailPageView.getParams(view),
                    true));

                ApiClient.log("ZhuiDebug", "EndLoadingHtml");
                // On a failed status, neither the loading flag nor the progress dialog is touched
                // here, unlike the success and exception paths.
                if (!PersonDetailPageView.getPageData(view).status.success) {
                    ApprovalResult result = PersonDetailPageView.getPageData(view).status;
                    PersonDetailPageView.getHandler(view).post(new PersonDetailResultPoster(this, result));
                } else {
                    PersonDetailPageView.showTitle(view, 
                    	PersonDetailPageView.getActivity(view),
                    	PersonDetailPageView.getPageData(view).info.title);
                    PersonDetailPageView.setLoading(view, false);
                    PersonDetailPageView.getProgressDialog(view).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                PersonDetailPageView.setLoading(view, false);
                PersonDetailPageView.getProgressDialog(view).dismiss();
                PersonDetailPageView.getHandler(view).post(new PersonDetailErrorDialog(this, e));
            }
        }
    }
}
