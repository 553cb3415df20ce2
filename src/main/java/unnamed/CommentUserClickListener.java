package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopCommentListView;

final class CommentUserClickListener
  implements View.OnClickListener
{
  private CommentListAdapter adapter = null;
  private CommentItem comment = null;

  CommentUserClickListener(CommentListAdapter paramCommentListAdapter, CommentItem paramCommentItem)
  {
    this.adapter = paramCommentListAdapter;
    this.comment = paramCommentItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Launches action 200009 for the commenter only when userId is positive and the list type is
    // not 222. Otherwise the tap does nothing.
    if ((this.comment.userId > 0L) && (WeShopCommentListView.getRequest(this.adapter.commentList).actionType != 222))
    {
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 200009;
      localActionItem.actionParam = ("&hpUid=" + this.comment.userId);
      ActionLauncher.launch(this.adapter.activity, localActionItem, null);
    }
  }
}
