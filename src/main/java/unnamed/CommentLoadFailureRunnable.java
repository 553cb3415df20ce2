/*
 * Closes the comment list's progress dialog when a comment load fails; CommentLoadRunnable posts
 * it to the list's handler.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopCommentListView;

/**加载评论列表失败监听器
 */
final class CommentLoadFailureRunnable implements Runnable {
    private CommentLoadRunnable loader;
    
    CommentLoadFailureRunnable(CommentLoadRunnable loader){
        this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(loader.commentList).dismiss();
    }

}
