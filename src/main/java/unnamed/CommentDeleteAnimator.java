package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3644810.view.WeShopCommentListView;

final class CommentDeleteAnimator
  implements Runnable
{
  final CommentDeleteTask task;

  CommentDeleteAnimator(CommentDeleteTask paramCommentDeleteTask)
  {
    this.task = paramCommentDeleteTask;
  }

  @Override
  public final void run()
  {
    // Fades the row from opaque to transparent over 500 ms before the item is removed.
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(500L);
    localAlphaAnimation.setAnimationListener(new CommentDeleteAnimationListener(this));
    // getChildAt takes an index among visible rows, so the position is offset: position 12 with
    // first visible 10 gives child 2.
    WeShopCommentListView.getListView(this.task.holder.adapter.commentList).getChildAt(this.task.holder.position - WeShopCommentListView.getListView(this.task.holder.adapter.commentList).getFirstVisiblePosition()).startAnimation(localAlphaAnimation);
  }
}
