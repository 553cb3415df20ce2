package unnamed;

import cn.zhui.client3644810.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted when the fetch returns a non-success status. It shows the failure for that status on the
 * grid's activity.
 */
final class PostResultRunnable
    implements Runnable
{

    PostResultRunnable(GridFetchRunnable gridfetchrunnable, ApprovalResult approvalresult, String s)
    {
        parent = gridfetchrunnable;
        item = approvalresult;
        text = s;
    }

    public final void run()
    {
    	parent.view.showFailure(CListGridView.getActivity(parent.view), item);
        ArrayList arraylist = new ArrayList();
        HashMap hashmap = new HashMap();
        hashmap.put("text", text);
        arraylist.add(hashmap);
        
    }

    private ApprovalResult item;
    private String text;
	private GridFetchRunnable parent;
}
