/*
 * Sends the approval request for the clicked comment from a background thread and hands each
 * outcome to the comment list's handler. The response's StatusInfo object becomes an
 * ApprovalResult. Success posts the updater, a refusal posts the toast, and any exception posts
 * the dismisser, so each path closes the progress dialog on the UI thread.
 */
package unnamed;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.view.WeShopCommentListView;

final class CommentApprovalTask
  implements Runnable
{
  final CommentReportClickListener listener;

  CommentApprovalTask(CommentReportClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = this.listener.adapter.activity;
      long l = this.listener.comment.commentId;
      // The URL is the server base, "/weshop/item/WsCommentApproval.", pageExtension,
      // "?commentId=", the id, then the session params. Id 5 gives "...?commentId=5".
      String str = AppConfig.getServerUrl(activity, "") + "/weshop/item/WsCommentApproval." + AppConfig.pageExtension + "?commentId=" + l + AppConfig.getCommonParams(activity);
      // Building the URL, the request and reading StatusInfo all sit in one try, so a failure at
      // any of these steps takes the exception path.
      ApprovalResult result = new ApprovalResult(HttpClient.request(activity, str, 0, true, false).getObject("StatusInfo"));
      if (result.success)
        WeShopCommentListView.getHandler(this.listener.adapter.commentList).post(new CommentApprovalSuccessUpdater(this, result));
      else
        WeShopCommentListView.getHandler(this.listener.adapter.commentList).post(new CommentApprovalFailureToast(this, result));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // On an exception the dialog is only dismissed and no message reaches the user.
      WeShopCommentListView.getHandler(this.listener.adapter.commentList).post(new CommentApprovalErrorDismisser(this));
    }
  }
}
