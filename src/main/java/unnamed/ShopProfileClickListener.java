/*
 * Opens a profile by launching action 200009 with "&hpUid=" and the shop info's profileUid rather
 * than its hpUid. profileUid 9 gives "&hpUid=9".
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopDetailPageView;

public final class ShopProfileClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view = null;

  public ShopProfileClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionItem action = new ActionItem();
    action.actionType = 200009;
    action.actionParam = ("&hpUid=" + WeShopDetailPageView.getShopDetail(this.view).shopInfo.profileUid);
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), action, null);
  }
}
