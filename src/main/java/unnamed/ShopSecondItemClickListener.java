/*
 * Launches the link of the second product on the detail page. The product list must hold at least
 * two entries, or get(1) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopDetailPageView;

public final class ShopSecondItemClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view = null;

  public ShopSecondItemClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getShopDetail(this.view).products.get(1).link, null);
  }
}
