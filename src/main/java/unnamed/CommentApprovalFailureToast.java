/*
 * Posted to the list's handler when the server answers an approval with failure: it dismisses the
 * progress dialog, then shows the server's message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3644810.view.WeShopCommentListView;

final class CommentApprovalFailureToast
  implements Runnable
{
  private CommentApprovalTask task = null;
  private ApprovalResult result = null;

  CommentApprovalFailureToast(CommentApprovalTask task, ApprovalResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.task.listener.adapter.commentList).dismiss();
    Toast.makeText(this.task.listener.adapter.commentList.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
  }
}
