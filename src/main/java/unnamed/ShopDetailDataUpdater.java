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

  ShopDetailDataUpdater(ShopDetailHolder paramShopDetailHolder, ShopDetailEntry paramShopDetailEntry)
  {
    this.holder = paramShopDetailHolder;
    this.entry = paramShopDetailEntry;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.showMessage(this.holder.owner.view, WeShopDetailPageView.getActivity(this.holder.owner.view), this.entry.status.message);
  }
}
