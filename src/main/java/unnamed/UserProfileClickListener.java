/*
 * Opens a comment author's homepage by launching an ActionItem with a fixed action type and an
 * hpUid parameter. Authors with a homepageUid of 0 or less get no response to the tap.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {

	private ShopDetailCommentAdapter adapter;
	private CommentItem item;
	
	UserProfileClickListener(ShopDetailCommentAdapter adapter, CommentItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view) {
		if (item.homepageUid > 0) {
			
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 200009;
			actionItem.actionParam = "&hpUid=" + item.homepageUid;
			
			ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.view), actionItem, null);
		}
	}

}
