/*
 * Opens the profile for the shop info's hpUid by launching action 200009 with "&hpUid=" and the
 * id. hpUid 42 gives "&hpUid=42", and no network check comes first.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopDetailPageView;

public final class ShopDetailHpUidClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view = null;

  public ShopDetailHpUidClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionItem action = new ActionItem();
    action.actionType = 200009;
    action.actionParam = ("&hpUid=" + WeShopDetailPageView.getShopDetail(this.view).shopInfo.hpUid);
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), action, null);
  }
}
