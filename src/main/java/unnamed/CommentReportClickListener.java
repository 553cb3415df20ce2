package unnamed;

import android.view.View;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopCommentListView;

final class CommentReportClickListener
  implements View.OnClickListener
{
  final CommentListAdapter adapter;
  final CommentItem comment;
  final CommentViewHolder holder;

  CommentReportClickListener(CommentListAdapter adapter, CommentItem comment, CommentViewHolder holder)
  {
    this.adapter = adapter;
    this.comment = comment;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view)
  {
    // The approval request runs on its own thread. Each of its outcomes posts a runnable that
    // dismisses this progress dialog; with no network it is dismissed here.
    WeShopCommentListView.getProgressDialog(this.adapter.commentList).show();
    if (DensityUtil.isNetworkConnected(this.adapter.activity))
      new Thread(new CommentApprovalTask(this)).start();
    else
    {
      WeShopCommentListView.getProgressDialog(this.adapter.commentList).dismiss();
      WeShopCommentListView.showErrorToast(this.adapter.commentList, this.adapter.activity, this.adapter.activity.getString(R.string.ToastNetError));
    }
  }
}
