/*
 * Starts a reply to a comment. It focuses and restyles the input box, fills it with "@nickname:",
 * places the cursor after that prefix and opens the soft keyboard. It then records on the list
 * view which user and comment the reply targets.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopCommentListView;

final class CommentReplyClickListener
  implements View.OnClickListener
{
  private CommentListAdapter adapter = null;
  private CommentItem comment = null;
  private int position = 0;

  CommentReplyClickListener(CommentListAdapter adapter, CommentItem comment, int position)
  {
    this.adapter = adapter;
    this.comment = comment;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    WeShopCommentListView.getInputEditText(this.adapter.commentList).setBackgroundResource (R.drawable.weshop_comment_box_background_focus);
    WeShopCommentListView.getInputEditText(this.adapter.commentList).requestFocus();
    WeShopCommentListView.setReplyPrefix(this.adapter.commentList, "@" + this.comment.nickname + ":");
    WeShopCommentListView.getInputEditText(this.adapter.commentList).setText(WeShopCommentListView.getReplyPrefix(this.adapter.commentList));
    // The cursor index is the prefix length, which is 2 more than the nickname ("@" and ":"). For
    // "ann" the text is "@ann:" and the index is 5.
    WeShopCommentListView.getInputEditText(this.adapter.commentList).setSelection(2 + this.comment.nickname.length());
    ((InputMethodManager)WeShopCommentListView.getInputEditText(this.adapter.commentList).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getInputEditText(this.adapter.commentList), 0);
    // The ids come from the item at the captured position, not from the comment field. They match
    // only while items has not shifted since the bind.
    WeShopCommentListView.setReplyUserId(this.adapter.commentList, ((CommentItem)this.adapter.items.get(this.position)).replyUserId);
    WeShopCommentListView.setReplyCommentId(this.adapter.commentList, ((CommentItem)this.adapter.items.get(this.position)).commentId);
  }
}
