package unnamed;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopCommentListView;

/**
 * Calls ApiClient.deleteComment for the comment and posts the outcome to the list's handler.
 * Failure shows the message, and success starts the row fade-out.
 */
final class CommentDeleteTask
  implements Runnable
{
  final CommentDeleteClickListener holder;

  CommentDeleteTask(CommentDeleteClickListener listener)
  {
    this.holder = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      ApprovalResult result = ApiClient.deleteComment(this.holder.adapter.activity, this.holder.comment.commentId);
      if (!result.success)
        WeShopCommentListView.getHandler(this.holder.adapter.commentList).post(new CommentDeleteMessagePoster(this, result));
      else
        WeShopCommentListView.getHandler(this.holder.adapter.commentList).post(new CommentDeleteAnimator(this));
    }
    catch (Exception e)
    {
      // An exception, such as no connection, shows the net error message.
      e.printStackTrace();
      WeShopCommentListView.getHandler(this.holder.adapter.commentList).post(new Runnable()
      {
        public final void run()
        {
          WeShopCommentListView.showErrorToast(CommentDeleteTask.this.holder.adapter.commentList, CommentDeleteTask.this.holder.adapter.activity, CommentDeleteTask.this.holder.adapter.activity.getString(R.string.error_server_unreachable));
        }
      });
    }
  }
}
