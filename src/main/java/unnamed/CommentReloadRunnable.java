/*
 * When run, calls WeShopCommentListView.refreshComments for the list it holds, the same call
 * CommentRefreshRunnable makes.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopCommentListView;

/**重新加载监听器类
 */
public final class CommentReloadRunnable implements Runnable {
    
    private WeShopCommentListView commentList;
    
    public CommentReloadRunnable(WeShopCommentListView commentList){
        this.commentList = commentList;
    }

    @Override
    public final void run() {
        WeShopCommentListView.refreshComments(commentList);
    }

}
