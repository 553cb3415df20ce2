/*
 * Loads the current page of grid data in the background and routes the outcome. A success goes to
 * showResult, and a failed status posts PostResultRunnable to show the failure. An exception
 * dismisses the progress dialog, clears the loading flag and posts FetchErrorRunnable.
 */
package unnamed;

import cn.zhui.client3644810.view.CListGridView;

public final class GridFetchRunnable
    implements Runnable
{

    final CListGridView view;

    public GridFetchRunnable(CListGridView gridView)
    {
        view = gridView;
    }

    public final void run()
    {
        CListGridView.setLoading(view, true);
        try
        {
            CListGridView.setResult(view, ApiClient.loadListData(CListGridView.getActivity(view), CListGridView.getParams(view), "", CListGridView.getPage(view), 0, CListGridView.getExtraParam(view)));
            // First load is cleared only after loadListData returns without throwing.
            CListGridView.setFirstLoad(view, false);
            if(!CListGridView.getResult(view).status.success)
            {
                ApprovalResult result = CListGridView.getResult(view).status;
                String s = CListGridView.getResult(view).status.message;
                // The status and its message are read here and passed into the runnable that the
                // handler runs.
                CListGridView.getHandler(view).post(new PostResultRunnable(this, result, s));
            } else
            {
                CListGridView.showResult(view);
            }
        }
        catch(Exception exception)
        {
            CListGridView.getProgressDialog(view).dismiss();
            CListGridView.setLoading(view, false);
            CListGridView.getHandler(view).post(new FetchErrorRunnable(this, exception));
        }
    }
}
