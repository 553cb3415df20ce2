/*
 * Fetches the shop detail for the shown shop's source id on a background thread. On a success
 * status it posts the banner updater to the banner view. A failed status or an exception leaves
 * the screen as it is.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopDetailPageView;

public final class ShopDetailBannerLoader
  implements Runnable
{
  final WeShopDetailPageView view;

  public ShopDetailBannerLoader(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      ShopDetailResult result = ApiClient.getShopDetail(this.view.getContext(), WeShopDetailPageView.getShopDetail(this.view).shopInfo.source.id);
      if (result.status.success)
        WeShopDetailPageView.getBannerView(this.view).post(new ShopDetailBannerUpdater(this, result));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
