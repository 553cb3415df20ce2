package unnamed;

import cn.zhui.client3644810.view.WeShopCommentListView;

public final class CommentListRefresher
  implements Runnable
{
  private WeShopCommentListView view = null;

  public CommentListRefresher(WeShopCommentListView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      // Always reloads page 1 with 20 items. Old items are cleared only after a successful
      // response, so a failed reload keeps the current list, and on the UI thread, where the
      // adapter reads them.
      CommentPage page = WeShopCommentListView.getRequest(this.view).actionType != 222 ? ApiClient.getCommentPageByType(WeShopCommentListView.getContext(this.view), WeShopCommentListView.getRequest(this.view).actionId, 1, 20) : ApiClient.getCommentPage(WeShopCommentListView.getContext(this.view), WeShopCommentListView.getRequest(this.view).actionId, 1, 20);
      if (page.status.success)
      {
        WeShopCommentListView.getHandler(this.view).post(new Runnable()
        {
          public final void run()
          {
            WeShopCommentListView.getCommentItems(CommentListRefresher.this.view).clear();
          }
        });
        WeShopCommentListView.setCommentPage(this.view, page);
        WeShopCommentListView.updateLoadState(this.view);
      }
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
