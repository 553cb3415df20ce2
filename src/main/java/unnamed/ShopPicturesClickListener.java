package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.view.WeShopDetailPageView;

public final class ShopPicturesClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view = null;

  public ShopPicturesClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Starts a new BaseActivity with the shop's pictures under "Pictures" and an ActionItem with
    // actionType 200002 under "ActionItem".
    Intent localIntent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
    localIntent.putExtra("Pictures", WeShopDetailPageView.getShopDetail(this.view).pictures);
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 200002;
    localIntent.putExtra("ActionItem", localActionItem);
    WeShopDetailPageView.getActivity(this.view).startActivity(localIntent);
  }
}
