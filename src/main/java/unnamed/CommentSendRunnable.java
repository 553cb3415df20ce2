/*
 * Posts the text of the comment input to the server on a worker thread. The shop and group ids
 * come from the list URL. A reply target is kept only while the input still contains the reply
 * prefix. The outcome goes to the list's handler as a success task, a failure task or a network
 * error message.
 */
package unnamed;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopCommentListView;

/**发送评论监听器
 */
public final class CommentSendRunnable implements Runnable{
    
    final WeShopCommentListView commentList;
    
    public CommentSendRunnable(WeShopCommentListView commentList){
        this.commentList = commentList;
    }

    @Override
    public final void run() {
        try
        {
            String[] t = WeShopCommentListView.getListConfig(commentList).url.split("&");
            // The second and third &-separated parts must have the form name=number. Example:
            // "list?a=1&s=42&g=7" gives shop id 42 and group id 7.
            long shopId = Long.parseLong(t[1].split("=")[1]);
            long groupId = Long.parseLong(t[2].split("=")[1]);

            // 输入框中已没有前缀时清零
            if (WeShopCommentListView.getReplyPrefix(commentList) == null || WeShopCommentListView.getInputEditText(commentList).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(commentList)) == -1) {
                WeShopCommentListView.setReplyCommentId(commentList, 0L);
                WeShopCommentListView.setReplyUserId(commentList, 0L);
            }

            final ShopDetailEntry comment = ApiClient.postComment(WeShopCommentListView.getActivity(commentList), shopId, WeShopCommentListView.getInputEditText(commentList).getText().toString(), WeShopCommentListView.getReplyCommentId(commentList), WeShopCommentListView.getReplyUserId(commentList), groupId, "", "");
            if (comment.status.success) {
                WeShopCommentListView.getHandler(commentList).post(new CommentSendSuccessRunnable(this, comment));
            } else {
                WeShopCommentListView.getHandler(commentList).post(new CommentSendFailureRunnable(this, comment));
            }
        } catch (Exception e) {
            // Errors here, e.g. no connection, a malformed URL or a non-numeric id, are logged and
            // the net error message shows.
            e.printStackTrace();
            WeShopCommentListView.getHandler(commentList).post(new Runnable() { public void run() {
            WeShopCommentListView.showMessage(commentList, WeShopCommentListView.getActivity(commentList), WeShopCommentListView.getActivity(commentList).getString(R.string.error_server_unreachable));
            } });
        }
    }

}
