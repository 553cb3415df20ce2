/*
 * Sends a comment only when the edit text holds more than whitespace. The send runs on a new
 * thread as a ShopDetailHolder, which gets this listener and through it the view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopDetailPageView;

/** The send button of the product page's comment box. */
public final class CommentPostClickListener implements View.OnClickListener {

	final WeShopDetailPageView view;

	public CommentPostClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// A text of only spaces trims to length 0 and is dropped without any message.
		if (WeShopDetailPageView.getCommentEditText(this.view).getText().toString().trim().length() > 0) {
			new Thread(new ShopDetailHolder(this)).start();
		}
	}
}
