/*
 * Finishes a comment deletion once the row's fade ends. It removes the comment from the list's
 * items and has the adapter redraw. The animator also calls it directly when the row is off
 * screen.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3644810.view.WeShopCommentListView;

final class CommentDeleteAnimationListener
  implements Animation.AnimationListener
{
  private CommentDeleteAnimator task = null;

  CommentDeleteAnimationListener(CommentDeleteAnimator animator)
  {
    this.task = animator;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // The comment is removed by object, not by position, so a shifted list still loses the right
    // item.
    WeShopCommentListView.getCommentItems(this.task.task.holder.adapter.commentList).remove(this.task.task.holder.comment);
    WeShopCommentListView.getCommentAdapter(this.task.task.holder.adapter.commentList).notifyDataSetChanged();
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }
}
