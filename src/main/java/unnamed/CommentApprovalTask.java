package unnamed;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.view.WeShopCommentListView;

final class CommentApprovalTask
  implements Runnable
{
  final CommentReportClickListener listener;

  CommentApprovalTask(CommentReportClickListener paramCommentReportClickListener)
  {
    this.listener = paramCommentReportClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = this.listener.adapter.activity;
      long l = this.listener.comment.commentId;
      // The URL is the server base, "/weshop/item/WsCommentApproval.", pageExtension,
      // "?commentId=", the id, then the session params. Id 5 gives "...?commentId=5".
      String str = AppConfig.getServerUrl(localBaseActivity, "") + "/weshop/item/WsCommentApproval." + AppConfig.pageExtension + "?commentId=" + l + AppConfig.getCommonParams(localBaseActivity);
      // Only the "StatusInfo" entry of the response is read into the result.
      ApprovalResult localApprovalResult = new ApprovalResult(HttpClient.request(localBaseActivity, str, 0, true, false).getObject("StatusInfo"));
      if (localApprovalResult.success)
        WeShopCommentListView.getHandler(this.listener.adapter.commentList).post(new CommentApprovalSuccessUpdater(this, localApprovalResult));
      else
        WeShopCommentListView.getHandler(this.listener.adapter.commentList).post(new CommentApprovalFailureToast(this, localApprovalResult));
    }
    catch (Exception localException)
    {
      // Success, failure and exception all post a runnable that dismisses the progress dialog. An
      // exception dismisses it with no message.
      localException.printStackTrace();
      WeShopCommentListView.getHandler(this.listener.adapter.commentList).post(new CommentApprovalErrorDismisser(this));
    }
  }
}
