/*
 * Switches the comment list between all comments and only the user's own, then loads the first
 * page of 20 comments for the new filter on a worker thread. The config URL is set for the new
 * filter before the request, and the selfOnly flag is flipped right after it. On success the
 * paging and the end-of-list flag are updated, and the items replace the list on the handler's
 * thread. On an empty or failed result the flag and URL go back. Handler posts close the progress
 * dialog on failure, on an empty result and, when an adapter exists, on success.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * 加载url监听器类
 */
public final class CommentLoadRunnable implements Runnable {

    final WeShopCommentListView commentList;

    public CommentLoadRunnable(WeShopCommentListView commentList) {
        this.commentList = commentList;
    }

    @Override
    public final void run() {
        try {
            CommentPage result = null;
            // Example: with selfOnly true, the load fetches the base URL and sets the flag false;
            // with selfOnly false, it fetches the base URL plus "&self=1" and sets the flag true.
            // So each run toggles the filter.
            if (WeShopCommentListView.isSelfOnly(commentList)) {
                WeShopCommentListView.getListConfig(commentList).url = WeShopCommentListView.getBaseUrl(commentList);
                result = ApiClient.fetchComments(WeShopCommentListView.getActivity(commentList), WeShopCommentListView.getListConfig(commentList).url, 1, 20);
                WeShopCommentListView.setSelfOnly(commentList, false);
            } else {
                WeShopCommentListView.getListConfig(commentList).url = WeShopCommentListView.getBaseUrl(commentList) + "&self=1";
                result = ApiClient.fetchComments(WeShopCommentListView.getActivity(commentList), WeShopCommentListView.getListConfig(commentList).url, 1, 20);
                WeShopCommentListView.setSelfOnly(commentList, true);
            }
            if (result.status.success) {
                // The page count is stored as the total count.
                WeShopCommentListView.setTotalCount(commentList, result.page.pageCount);
                WeShopCommentListView.setPageIndex(commentList, result.page.pageIndex);
                // endReached is true only when the returned page equals the last page index; any
                // other page clears it, for example after switching to a longer list.
                if (WeShopCommentListView.getPageIndex(commentList) == WeShopCommentListView.getLastPageIndex(commentList))
                    WeShopCommentListView.getScrollListener(commentList).endReached = true;// 加载结束
                else {
                    WeShopCommentListView.getScrollListener(commentList).endReached = false;
                }
                if (result.items.size() > 0) {
                    // Old items are replaced only when the new page has items; an empty result
                    // keeps the old list. They are replaced on the UI thread, before the adapter
                    // is told.
                    final ArrayList<CommentItem> items = result.items;
                    WeShopCommentListView.getHandler(commentList).post(new Runnable() { public void run() {
                    WeShopCommentListView.getCommentItems(commentList).clear();
                    for (CommentItem item : items) {
                        WeShopCommentListView.getCommentItems(commentList).add(item);
                    }
                    } });
                    // The success task is posted after the replacement task on the same handler,
                    // so the adapter is notified only after the list has changed. With no adapter,
                    // nothing is notified.
                    if (WeShopCommentListView.getCommentAdapter(commentList) != null)
                        WeShopCommentListView.getHandler(commentList).post(new CommentLoadSuccessRunnable(this));
                } else {
                    // An empty result resets the URL and the flag to the unfiltered list, which
                    // still shows, and shows a toast.
                    WeShopCommentListView.getListConfig(commentList).url = WeShopCommentListView.getBaseUrl(commentList);
                    WeShopCommentListView.setSelfOnly(commentList, false);
                    WeShopCommentListView.getHandler(commentList).post(new Runnable() { public void run() {
                    WeShopCommentListView.getProgressDialog(commentList).dismiss();
                    Toast.makeText(WeShopCommentListView.getActivity(commentList), WeShopCommentListView.getActivity(commentList).getResources().getString(R.string.comments_no), Toast.LENGTH_SHORT).show();
                    } });
                }
            } else {
                // The list and the button stay as they were, so the flag and the URL go back and
                // the server's message shows.
                WeShopCommentListView.setSelfOnly(commentList, !WeShopCommentListView.isSelfOnly(commentList));
                WeShopCommentListView.getListConfig(commentList).url = WeShopCommentListView.getBaseUrl(commentList) + (WeShopCommentListView.isSelfOnly(commentList) ? "&self=1" : "");
                final String message = result.status.message;
                WeShopCommentListView.getHandler(commentList).post(new CommentLoadFailureRunnable(this));
                WeShopCommentListView.getHandler(commentList).post(new Runnable() { public void run() {
                WeShopCommentListView.showErrorToast(commentList, WeShopCommentListView.getActivity(commentList), message);
                } });
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopCommentListView.getHandler(commentList).post(new CommentLoadFailureRunnable(this));
        }
    }

}
