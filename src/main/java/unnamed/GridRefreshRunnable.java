/*
 * Applies a fetched result to the grid view. On reload it first clears the old items and cards,
 * then updates or initializes the action bar and appends the result's content items, or its card
 * items if there are none. Page 1 installs a fresh adapter, while later pages point the existing
 * adapter at the grown list and notify it. Finally the loading flag is cleared, the activity
 * receives the result and the progress dialog closes.
 */
package unnamed;

import cn.zhui.client3644810.view.CListGridView;

import java.util.Iterator;

public final class GridRefreshRunnable implements Runnable
{

    private CListGridView view;
    

	public GridRefreshRunnable(CListGridView listGridView) {
		view = listGridView;
	}


	public final void run()
    {
        if(CListGridView.isReload(view))
        {
        	CListGridView.getItems(view).clear();
        	CListGridView.getCards(view).clear();
        }
        // The action bar is initialized only when both lists are empty, so after a reload clears
        // them it is built anew. Otherwise it is updated.
        if(CListGridView.getItems(view).size() > 0 || CListGridView.getCards(view).size() > 0)
        {
            CListGridView.updateActionBar(view, CListGridView.getResult(view).actions);
        } else
        {
            view.initActionBar(CListGridView.getResult(view).actions);
        }
        // Content items take precedence, and card items are used only when the result has no
        // content items.
        if(CListGridView.getResult(view).contentItems.size() > 0)
        {
            for(Iterator iterator = CListGridView.getResult(view).contentItems.iterator(); iterator.hasNext(); CListGridView.getItems(view).add((ContentItem)iterator.next()));
            if(CListGridView.getPage(view) > 1)
            {
                // Any exception here, such as a cast to the wrong adapter type, is ignored.
                try
                {
                    ((GridItemAdapter)CListGridView.getGridView(view).getAdapter()).items = CListGridView.getItems(view);
                    ((GridItemAdapter)CListGridView.getGridView(view).getAdapter()).notifyDataSetChanged();
                }
                catch(Exception exception)
                {
                }
            } else
            {
                CListGridView.getGridView(view).setAdapter(new GridItemAdapter(view, CListGridView.getActivity(view)));
            }
        } else
        if(CListGridView.getResult(view).cardItems.size() > 0)
        {
            for(Iterator iterator = CListGridView.getResult(view).cardItems.iterator(); iterator.hasNext(); CListGridView.getCards(view).add((CardItem)iterator.next()));
            if(CListGridView.getPage(view) > 1)
            {
                try
                {
                    ((GridCardAdapter)CListGridView.getGridView(view).getAdapter()).cards = CListGridView.getCards(view);
                    ((GridCardAdapter)CListGridView.getGridView(view).getAdapter()).notifyDataSetChanged();
                }
                catch(Exception exception) { }
            } else
            {
                CListGridView.getGridView(view).setAdapter(new GridCardAdapter(view, CListGridView.getActivity(view)));
            }
        }
        CListGridView.setLoading(view, false);
        CListGridView.getActivity(view).applyListData(CListGridView.getResult(view));
        CListGridView.getProgressDialog(view).dismiss();
    }
}
