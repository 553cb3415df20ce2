/*
 * Appends the stored page's comments to the list's shared items on the UI thread, then either
 * attaches a new adapter or refreshes the existing one.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopCommentListView;

public final class CommentListRenderer
  implements Runnable
{
  private WeShopCommentListView view = null;

  public CommentListRenderer(WeShopCommentListView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // While refreshing, the old items are dropped first, so the page replaces the list instead of
    // extending it.
    if (WeShopCommentListView.isRefreshing(this.view))
      WeShopCommentListView.getCommentItems(this.view).clear();
    if (WeShopCommentListView.getCommentPage(this.view).items.size() > 0)
    {
      for (CommentItem comment : WeShopCommentListView.getCommentPage(this.view).items)
      {
        WeShopCommentListView.getCommentItems(this.view).add(comment);
      }
      // Page 1 builds a new adapter and sets it on the list view. Later pages only notify the
      // existing adapter, so page 2's items appear below page 1's.
      if (WeShopCommentListView.getPageIndex(this.view) > 1)
      {
        WeShopCommentListView.getCommentAdapter(this.view).notifyDataSetChanged();
      }
      else
      {
        WeShopCommentListView.setCommentAdapter(this.view, new CommentListAdapter(this.view, WeShopCommentListView.getContext(this.view), WeShopCommentListView.getAdapterConfig(this.view), WeShopCommentListView.getCommentItems(this.view)));
        WeShopCommentListView.getListView(this.view).setAdapter(WeShopCommentListView.getCommentAdapter(this.view));
      }
    }
    // An empty page skips the adapter work but still clears the loading flag.
    WeShopCommentListView.setLoading(this.view, false);
  }
}
