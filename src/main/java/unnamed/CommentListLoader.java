/*
 * Loads one page of 20 comments from a background thread into the list view's shared state. Action
 * type 222 uses getCommentPage, and other types use getCommentPageByType, each with the request's
 * action id and the current page index. On success it stores the total and paging flags and calls
 * updateLoadState. A failed status or an exception posts a message runnable to the handler.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopCommentListView;

public final class CommentListLoader
  implements Runnable
{
  final WeShopCommentListView view;

  public CommentListLoader(WeShopCommentListView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // Loading is marked before the request starts. A failure or an exception clears it again.
    WeShopCommentListView.setLoading(this.view, true);
    try
    {
      if (WeShopCommentListView.getRequest(this.view).actionType == 222)
        WeShopCommentListView.setCommentPage(this.view, ApiClient.getCommentPage(WeShopCommentListView.getContext(this.view), WeShopCommentListView.getRequest(this.view).actionId, WeShopCommentListView.getPageIndex(this.view), 20));
      else
        WeShopCommentListView.setCommentPage(this.view, ApiClient.getCommentPageByType(WeShopCommentListView.getContext(this.view), WeShopCommentListView.getRequest(this.view).actionId, WeShopCommentListView.getPageIndex(this.view), 20));
      // The page is stored before its status is checked, so a failed page replaces the previous
      // one too.
      if (!WeShopCommentListView.getCommentPage(this.view).status.success)
      {
        WeShopCommentListView.setLoading(this.view, false);
        WeShopCommentListView.getHandler(this.view).post(new CommentListPageUpdater(this));
      }
      else
      {
        WeShopCommentListView.setTotalCount(this.view, WeShopCommentListView.getCommentPage(this.view).page.pageCount);
        // On success the flag set true above becomes hasNext, so it stays set only when more pages
        // exist.
        WeShopCommentListView.setLoading(this.view, WeShopCommentListView.getCommentPage(this.view).page.hasNext);
        // hasMore is true only when the current index equals the last page index, e.g. index 3
        // with last 3. Index 2 with last 3 gives false.
        if (WeShopCommentListView.getPageIndex(this.view) == WeShopCommentListView.getLastPageIndex(this.view))
          WeShopCommentListView.getListView(this.view).hasMore = true;
        else
          WeShopCommentListView.getListView(this.view).hasMore = false;
        WeShopCommentListView.updateLoadState(this.view);
      }
    }
    catch (Exception e)
    {
      WeShopCommentListView.setLoading(this.view, false);
      WeShopCommentListView.getHandler(this.view).post(new CommentListErrorShower(this, e));
    }
  }
}
