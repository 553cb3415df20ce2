/*
 * Receives activity results for the comment list and reloads its comments only when the result
 * code is 222. Any other result, and the request code and data, are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3644810.view.WeShopCommentListView;

/**
 * 回调监听器类
 */
public final class CommentResultListener implements ActivityResultListener {

    private WeShopCommentListView commentList;
    
    public CommentResultListener(WeShopCommentListView commentList){
        this.commentList = commentList;
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 222) {
            WeShopCommentListView.reloadComments(commentList);
        }
    }

}
