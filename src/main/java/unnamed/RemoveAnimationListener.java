/*
 * Finishes a comment delete once its fade-out animation ends: the comment is removed from the
 * adapter's list and the adapter is notified. If that leaves the list empty, the comment container
 * is hidden and the empty layout shows the no-comment text.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopDetailPageView;

final class RemoveAnimationListener implements Animation.AnimationListener {

	private RemoveItemAnimateRunnable owner;
	
	RemoveAnimationListener(RemoveItemAnimateRunnable owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Removal waits for the animation's end, so the row stays in place while it fades.
		owner.owner.holder.adapter.items.remove(owner.owner.holder.item);
		WeShopDetailPageView.getCommentAdapter(owner.owner.holder.adapter.view).notifyDataSetChanged();
		if(owner.owner.holder.adapter.items.size()<=0){
			WeShopDetailPageView.getCommentContainer(owner.owner.holder.adapter.view).setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyLayout(owner.owner.holder.adapter.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyTextView(owner.owner.holder.adapter.view).setText(R.string.weshop_nocomment);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {}
	
}
