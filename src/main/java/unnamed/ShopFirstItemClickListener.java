/*
 * Launches the link of the first product on the detail page. The product list must hold at least
 * one entry, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopDetailPageView;

public final class ShopFirstItemClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view = null;

  public ShopFirstItemClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getShopDetail(this.view).products.get(0).link, null);
  }
}
