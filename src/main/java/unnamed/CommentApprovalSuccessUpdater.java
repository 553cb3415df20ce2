package unnamed;

import android.widget.Toast;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopCommentListView;

final class CommentApprovalSuccessUpdater
  implements Runnable
{
  private CommentApprovalTask task = null;
  private ApprovalResult result = null;

  CommentApprovalSuccessUpdater(CommentApprovalTask paramCommentApprovalTask, ApprovalResult paramApprovalResult)
  {
    this.task = paramCommentApprovalTask;
    this.result = paramApprovalResult;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.task.listener.adapter.commentList).dismiss();
    // replyCount is raised locally and the row text redrawn from it, without reloading the list.
    this.task.listener.comment.replyCount++;
    this.task.listener.holder.replyCountText.setText(this.task.listener.adapter.activity.getResources().getString(R.string.approve_count) + " " + this.task.listener.comment.replyCount);
    // Toast duration 0 is Toast.LENGTH_SHORT.
    Toast.makeText(this.task.listener.adapter.commentList.getContext(), this.result.message, 0).show();
  }
}
