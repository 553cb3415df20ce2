/*
 * Finishes a successful comment load on the handler's thread. It closes the progress dialog, sets
 * the filter button image for the current filter and tells the adapter that the list changed.
 */
package unnamed;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopCommentListView;

/**填充数据源成功监听器
 */
final class CommentLoadSuccessRunnable implements Runnable {
    private CommentLoadRunnable loader;
    
    CommentLoadSuccessRunnable(CommentLoadRunnable loader){
        this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(loader.commentList).dismiss();
        // While only the user's comments show, the button shows the image for all comments, which
        // is the filter the next load switches to.
        if (WeShopCommentListView.isSelfOnly(loader.commentList)) {
            WeShopCommentListView.getFilterButton(loader.commentList).setImageDrawable(WeShopCommentListView.getActivity(loader.commentList).getResources().getDrawable(R.drawable.btn_comment_all_btn));
        } else {
            WeShopCommentListView.getFilterButton(loader.commentList).setImageDrawable(WeShopCommentListView.getActivity(loader.commentList).getResources().getDrawable(R.drawable.btn_comment_self_btn));
        }
        WeShopCommentListView.getCommentAdapter(loader.commentList).notifyDataSetChanged();
    }

}
