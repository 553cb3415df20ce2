/*
 * Launches the link of the third product on the detail page. The product list must hold at least
 * three entries, or get(2) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopDetailPageView;

public final class ShopThirdItemClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view = null;

  public ShopThirdItemClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getShopDetail(this.view).products.get(2).link, null);
  }
}
