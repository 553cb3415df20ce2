/*
 * Posts the product page's comment box text for the card's shop and group. It first clears the
 * reply author and comment ids when the stored reply prefix is null or gone from the text, then
 * sends the text with whatever ids remain. The answer is posted to the UI handler:
 * SearchHistoryAdder on success, ShopDetailDataUpdater otherwise. A thrown call is only logged.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopDetailPageView;

/** Sends the product page's comment or reply; the reply ids count only while the "@name:" stays. */
final class ShopDetailHolder implements Runnable {

	final CommentPostClickListener owner;

	ShopDetailHolder(CommentPostClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		WeShopDetailPageView view = this.owner.view;
		String text = WeShopDetailPageView.getCommentEditText(view).getText().toString();
		String prefix = WeShopDetailPageView.getReplyPrefix(view);
		if (prefix == null || text.indexOf(prefix) < 0) {
			WeShopDetailPageView.setReplyAuthorId(view, 0L);
			WeShopDetailPageView.setReplyCommentId(view, 0L);
		}
		ShopDetail.Card card = WeShopDetailPageView.getShopDetail(view).shopInfo;
		try {
			ShopDetailEntry entry = ApiClient.postComment(WeShopDetailPageView.getActivity(view), card.shopId, text, WeShopDetailPageView.getReplyCommentId(view), WeShopDetailPageView.getReplyAuthorId(view), card.groupId, "", "");
			WeShopDetailPageView.getUiHandler(view).post(entry.status.success ? new SearchHistoryAdder(this, entry) : new ShopDetailDataUpdater(this, entry));
		}
		catch (Exception e) {
			ApiClient.log("ShopDetail", "send: " + e);
		}
	}
}
