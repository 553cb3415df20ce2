package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3644810.view.WeShopCommentListView;

final class CommentDeleteAnimator
  implements Runnable
{
  final CommentDeleteTask task;

  CommentDeleteAnimator(CommentDeleteTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    // Fades the row from opaque to transparent over 500 ms before the item is removed.
    AlphaAnimation fade = new AlphaAnimation(1.0F, 0.0F);
    fade.setDuration(500L);
    CommentDeleteAnimationListener listener = new CommentDeleteAnimationListener(this);
    fade.setAnimationListener(listener);
    // getChildAt takes an index among visible rows, so the position is offset: position 12 with
    // first visible 10 gives child 2. A row scrolled out of view has no child to fade, so its item
    // is removed at once.
    View row = WeShopCommentListView.getListView(this.task.holder.adapter.commentList).getChildAt(this.task.holder.position - WeShopCommentListView.getListView(this.task.holder.adapter.commentList).getFirstVisiblePosition());
    if (row != null)
      row.startAnimation(fade);
    else
      listener.onAnimationEnd(fade);
  }
}
