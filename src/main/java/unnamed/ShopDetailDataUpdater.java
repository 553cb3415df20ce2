package unnamed;

import cn.zhui.client3644810.view.WeShopDetailPageView;

/**
 * Shows the detail page the message of a comment that the server refused. It updates views, so it
 * belongs on the UI thread.
 */
final class ShopDetailDataUpdater
  implements Runnable
{
  private ShopDetailHolder holder = null;
  private ShopDetailEntry entry = null;

  ShopDetailDataUpdater(ShopDetailHolder holder, ShopDetailEntry entry)
  {
    this.holder = holder;
    this.entry = entry;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.showMessage(this.holder.owner.view, WeShopDetailPageView.getActivity(this.holder.owner.view), this.entry.status.message);
  }
}
