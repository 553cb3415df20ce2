/*
 * Runs through the grid view's handler after a fetch returns a failed status, and asks the grid
 * view to show that failure in its activity.
 */
package unnamed;

import cn.zhui.client3644810.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class PostResultRunnable
    implements Runnable
{

    PostResultRunnable(GridFetchRunnable task, ApprovalResult result, String s)
    {
        parent = task;
        item = result;
        text = s;
    }

    public final void run()
    {
    	parent.view.showFailure(CListGridView.getActivity(parent.view), item);
        ArrayList rows = new ArrayList();
        HashMap row = new HashMap();
        row.put("text", text);
        rows.add(row);
        
    }

    private ApprovalResult item;
    private String text;
	private GridFetchRunnable parent;
}
