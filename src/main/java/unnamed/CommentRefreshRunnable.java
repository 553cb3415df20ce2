/*
 * When run, asks the held comment list to refresh its comments through
 * WeShopCommentListView.refreshComments, and does nothing else.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopCommentListView;

/**刷新评论列表
 */
public final class CommentRefreshRunnable implements Runnable
{
    private WeShopCommentListView commentList;
    
    public CommentRefreshRunnable(WeShopCommentListView commentList){
        this.commentList = commentList;
    }

    @Override
    public final void run() {
        WeShopCommentListView.refreshComments(commentList);
    }

}
