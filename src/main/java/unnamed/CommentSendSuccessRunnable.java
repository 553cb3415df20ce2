/*
 * Finishes a successful comment post on the handler's thread. It hides the keyboard, empties and
 * unfocuses the input and resets its background. It then puts the new comment at the top of the
 * list and refreshes the adapter.
 */
package unnamed;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopCommentListView;

/**发表评论成功监听器
 */
final class CommentSendSuccessRunnable implements Runnable {
    private CommentSendRunnable sender;
    
    private ShopDetailEntry result;
    
    CommentSendSuccessRunnable(CommentSendRunnable sender, ShopDetailEntry result) {
        this.sender = sender;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getInputMethodManager(sender.commentList).hideSoftInputFromWindow(WeShopCommentListView.getInputEditText(sender.commentList).getWindowToken(), 0);
        WeShopCommentListView.getInputEditText(sender.commentList).setText("");
        WeShopCommentListView.getInputEditText(sender.commentList).setBackgroundResource(R.drawable.background_money_input2);
        WeShopCommentListView.getInputEditText(sender.commentList).clearFocus();
        // Index 0 puts the new comment first, above the comments already loaded.
        WeShopCommentListView.getCommentItems(sender.commentList).add(0, result.comment);
        WeShopCommentListView.getCommentAdapter(sender.commentList).notifyDataSetChanged();
    }
}
