/*
 * Opens the shop info URL through the action launcher, but only while the network is connected. A
 * click while offline does nothing and shows no message.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopDetailPageView;

public final class ShopDetailFirstUrlClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view = null;

  public ShopDetailFirstUrlClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    if (DensityUtil.isNetworkConnected(WeShopDetailPageView.getActivity(this.view)))
      ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getShopDetail(this.view).shopInfo.url, null);
  }
}
