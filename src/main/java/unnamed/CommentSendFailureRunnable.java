/*
 * Shows the server's message from a failed comment post on the comment list; CommentSendRunnable
 * posts it to the list's handler together with the response.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopCommentListView;

/**评论发表失败监听器类
 */
final class CommentSendFailureRunnable implements Runnable {
    private CommentSendRunnable sender;
    
    private ShopDetailEntry result;
    
    CommentSendFailureRunnable(CommentSendRunnable sender,ShopDetailEntry result){
        this.sender =sender;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(sender.commentList, WeShopCommentListView.getActivity(sender.commentList), result.status.message);
    }

}
