package unnamed;

import android.view.View;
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
    CommentDeleteAnimationListener localAnimationListener = new CommentDeleteAnimationListener(this);
    localAlphaAnimation.setAnimationListener(localAnimationListener);
    // getChildAt takes an index among visible rows, so the position is offset: position 12 with
    // first visible 10 gives child 2. A row scrolled out of view has no child to fade, so its item
    // is removed at once.
    View localView = WeShopCommentListView.getListView(this.task.holder.adapter.commentList).getChildAt(this.task.holder.position - WeShopCommentListView.getListView(this.task.holder.adapter.commentList).getFirstVisiblePosition());
    if (localView != null)
      localView.startAnimation(localAlphaAnimation);
    else
      localAnimationListener.onAnimationEnd(localAlphaAnimation);
  }
}
