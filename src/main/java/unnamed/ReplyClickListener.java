/*
 * Starts a reply to one comment. The detail page's comment box gets the focus background and
 * focus. Its text becomes an "@name:" prefix, which is also stored on the view. The cursor moves
 * past that prefix and the soft keyboard is shown. Last, the author id and comment id of the item
 * at this position are stored on the view as the reply target.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {

	private ShopDetailCommentAdapter adapter;
	private CommentItem item;
	private int position;
	
	ReplyClickListener(ShopDetailCommentAdapter adapter, CommentItem item, int position)
	{
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
		
		WeShopDetailPageView.getCommentEditText(adapter.view).setBackgroundResource(R.drawable.weshop_comment_box_background_focus);// 背景变为焦点状态颜色
		WeShopDetailPageView.getCommentEditText(adapter.view).requestFocus();
		WeShopDetailPageView.setReplyPrefix(adapter.view, "@" + item.name + ":");
		WeShopDetailPageView.getCommentEditText(adapter.view).setText(WeShopDetailPageView.getReplyPrefix(adapter.view));// 把前置内容加到gui上去
		// For a name of 3 characters the prefix is 1 + 3 + 1 = 5 characters long, so the cursor
		// lands just after the colon.
		WeShopDetailPageView.getCommentEditText(adapter.view).setSelection("@".length() + item.name.length() + ":".length());

		InputMethodManager inputManager = (InputMethodManager) WeShopDetailPageView.getCommentEditText(adapter.view).getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);

		inputManager.showSoftInput(WeShopDetailPageView.getCommentEditText(adapter.view), 0);
		
		WeShopDetailPageView.setReplyAuthorId(adapter.view, ((CommentItem) adapter.items.get(position)).authorId);
		WeShopDetailPageView.setReplyCommentId(adapter.view, ((CommentItem) adapter.items.get(position)).commentId);
	}
}
