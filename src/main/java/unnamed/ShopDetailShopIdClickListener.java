/*
 * Launches action 200010 for the shop with "&shopId=" and the shop info's shopId. shopId 7 gives
 * "&shopId=7", and no network check comes first.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopDetailPageView;

public final class ShopDetailShopIdClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view = null;

  public ShopDetailShopIdClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionItem action = new ActionItem();
    action.actionType = 200010;
    action.actionParam = ("&shopId=" + WeShopDetailPageView.getShopDetail(this.view).shopInfo.shopId);
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), action, null);
  }
}
