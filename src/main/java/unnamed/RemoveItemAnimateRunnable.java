/*
 * Fades a deleted comment's row out over 500 ms on the UI thread, then lets
 * RemoveAnimationListener drop it.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3644810.view.WeShopDetailPageView;

final class RemoveItemAnimateRunnable implements Runnable {

	final ItemDeleteRunnable owner;
	
	RemoveItemAnimateRunnable(ItemDeleteRunnable owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(500);
		animation.setAnimationListener(new RemoveAnimationListener(this));
		// The list position minus the first visible position gives the visible child's index, e.g.
		// 7 − 5 = 2.
		WeShopDetailPageView.getCommentListView(owner.holder.adapter.view).getChildAt(owner.holder.position-WeShopDetailPageView.getCommentListView(owner.holder.adapter.view).
				getFirstVisiblePosition()).startAnimation(animation);
	}

}
