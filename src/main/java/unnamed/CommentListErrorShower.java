/*
 * Posted to the list's handler when loading a page throws. It shows the exception's message
 * through the list's error toast; getMessage can return null for some exceptions.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopCommentListView;

final class CommentListErrorShower
  implements Runnable
{
  private CommentListLoader task = null;
  private Exception error = null;

  CommentListErrorShower(CommentListLoader loader, Exception error)
  {
    this.task = loader;
    this.error = error;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.showErrorToast(this.task.view, WeShopCommentListView.getContext(this.task.view), this.error.getMessage());
  }
}
