/*
 * Posted to the list's handler when the approval request throws; it only dismisses the progress
 * dialog the click showed, and shows no message.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopCommentListView;

final class CommentApprovalErrorDismisser
  implements Runnable
{
  private CommentApprovalTask task = null;

  CommentApprovalErrorDismisser(CommentApprovalTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.task.listener.adapter.commentList).dismiss();
  }
}
