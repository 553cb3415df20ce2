package unnamed;

import android.view.View;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Records entry.comment as the newest comment under the detail and resets the comment box. It
 * changes views, so Android requires it to run on the UI thread.
 */
final class SearchHistoryAdder
  implements Runnable
{
  private ShopDetailHolder holder = null;
  private ShopDetailEntry entry = null;

  SearchHistoryAdder(ShopDetailHolder holder, ShopDetailEntry entry)
  {
    this.holder = holder;
    this.entry = entry;
  }

  @Override
  public final void run()
  {
    // Clear the text and hide the keyboard before dropping focus, so the box is left empty and
    // idle.
    WeShopDetailPageView.getCommentEditText(this.holder.owner.view).setText("");
    WeShopDetailPageView.getInputMethod(this.holder.owner.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentEditText(this.holder.owner.view).getWindowToken(), 0);
    WeShopDetailPageView.getCommentEditText(this.holder.owner.view).setBackgroundResource (R.drawable.background_money_input2);
    WeShopDetailPageView.getCommentEditText(this.holder.owner.view).clearFocus();
    // A null or an empty list both start a new list and a new adapter. Only this first add makes
    // the list view visible.
    if ((WeShopDetailPageView.getShopDetail(this.holder.owner.view).searchHistory.items == null) || (WeShopDetailPageView.getShopDetail(this.holder.owner.view).searchHistory.items.size() <= 0))
    {
      WeShopDetailPageView.getShopDetail(this.holder.owner.view).searchHistory.items = new ArrayList<>();
      WeShopDetailPageView.getCommentListView(this.holder.owner.view).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getEmptyLayout(this.holder.owner.view).setVisibility(View.GONE);
      WeShopDetailPageView.getShopDetail(this.holder.owner.view).searchHistory.items.add(this.entry.comment);
      WeShopDetailPageView.setCommentAdapter(this.holder.owner.view, new ShopDetailCommentAdapter(this.holder.owner.view, WeShopDetailPageView.getShopDetail(this.holder.owner.view).searchHistory.items));
      WeShopDetailPageView.getCommentListView(this.holder.owner.view).setAdapter(WeShopDetailPageView.getCommentAdapter(this.holder.owner.view));
    }
    else if ((WeShopDetailPageView.getShopDetail(this.holder.owner.view).searchHistory.items.size() > 0) && (WeShopDetailPageView.getShopDetail(this.holder.owner.view).searchHistory.items.size() <= 2))
    {
      // With one or two entries there is still room, so the new item goes to the front: [a, b]
      // becomes [new, a, b].
      WeShopDetailPageView.getShopDetail(this.holder.owner.view).searchHistory.items.add(0, this.entry.comment);
      // The adapter built in the first branch still wraps this same list, so a notify is enough.
      WeShopDetailPageView.getCommentAdapter(this.holder.owner.view).notifyDataSetChanged();
    }
    else
    {
      // history keeps at most three entries, newest first
      WeShopDetailPageView.getShopDetail(this.holder.owner.view).searchHistory.items.remove(2);
      WeShopDetailPageView.getShopDetail(this.holder.owner.view).searchHistory.items.add(0, this.entry.comment);
      WeShopDetailPageView.getCommentAdapter(this.holder.owner.view).notifyDataSetChanged();
    }
    this.holder.owner.view.setTab(0);
  }
}
