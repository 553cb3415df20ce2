/*
 * Posted to the list's handler when the server refuses a deletion. It shows the server's message
 * through the list's error toast, and the row stays in place.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopCommentListView;

final class CommentDeleteMessagePoster
  implements Runnable
{
  private CommentDeleteTask task = null;
  private ApprovalResult result = null;

  CommentDeleteMessagePoster(CommentDeleteTask task, ApprovalResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.showErrorToast(this.task.holder.adapter.commentList, this.task.holder.adapter.activity, this.result.message);
  }
}
