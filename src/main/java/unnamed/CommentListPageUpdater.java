/*
 * Posted to the list's handler when a page response reports failure. It shows the stored page's
 * status message through the list's error toast.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopCommentListView;

final class CommentListPageUpdater
  implements Runnable
{
  private CommentListLoader task = null;

  CommentListPageUpdater(CommentListLoader loader)
  {
    this.task = loader;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.showErrorToast(this.task.view, WeShopCommentListView.getContext(this.task.view), WeShopCommentListView.getCommentPage(this.task.view).status.message);
  }
}
