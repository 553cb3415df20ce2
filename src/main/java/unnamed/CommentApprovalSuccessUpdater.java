/*
 * Posted to the list's handler after a successful approval: it dismisses the progress dialog,
 * raises the comment's count and shows the server's message as a toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopCommentListView;

final class CommentApprovalSuccessUpdater
  implements Runnable
{
  private CommentApprovalTask task = null;
  private ApprovalResult result = null;

  CommentApprovalSuccessUpdater(CommentApprovalTask task, ApprovalResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.task.listener.adapter.commentList).dismiss();
    // The count is raised on the comment object the adapter reads, so a later rebind keeps it. The
    // label is also set now: a count of 4 becomes the approve_count text, a space and 5.
    this.task.listener.comment.replyCount++;
    this.task.listener.holder.replyCountText.setText(this.task.listener.adapter.activity.getResources().getString(R.string.approve_count) + " " + this.task.listener.comment.replyCount);
    Toast.makeText(this.task.listener.adapter.commentList.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
  }
}
