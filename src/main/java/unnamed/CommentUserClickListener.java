/*
 * Opens the commenter's profile when the avatar is clicked, by launching action 200009 with
 * "&hpUid=" and the user id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopCommentListView;

final class CommentUserClickListener
  implements View.OnClickListener
{
  private CommentListAdapter adapter = null;
  private CommentItem comment = null;

  CommentUserClickListener(CommentListAdapter adapter, CommentItem comment)
  {
    this.adapter = adapter;
    this.comment = comment;
  }

  @Override
  public final void onClick(View view)
  {
    // Only positive user ids act, and rows for action type 222 ignore the click. A userId of 0
    // does nothing, and 15 gives "&hpUid=15".
    if ((this.comment.userId > 0L) && (WeShopCommentListView.getRequest(this.adapter.commentList).actionType != 222))
    {
      ActionItem action = new ActionItem();
      action.actionType = 200009;
      action.actionParam = ("&hpUid=" + this.comment.userId);
      ActionLauncher.launch(this.adapter.activity, action, null);
    }
  }
}
