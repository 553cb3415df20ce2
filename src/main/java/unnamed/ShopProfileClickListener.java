package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopDetailPageView;

public final class ShopProfileClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view = null;

  public ShopProfileClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 200009;
    // Action 200009 gets shopInfo.profileUid as a query fragment, so uid 42 gives "&hpUid=42".
    localActionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getShopDetail(this.view).shopInfo.profileUid);
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), localActionItem, null);
  }
}
