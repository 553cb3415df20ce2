/*
 * Opens the shop's pictures in a new BaseActivity. The intent carries the detail's pictures under
 * "Pictures" and an action item of type 200002 under "ActionItem".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.view.WeShopDetailPageView;

public final class ShopPicturesClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view = null;

  public ShopPicturesClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
    intent.putExtra("Pictures", WeShopDetailPageView.getShopDetail(this.view).pictures);
    ActionItem action = new ActionItem();
    action.actionType = 200002;
    // putExtra accepts the ActionItem only because it is Serializable or Parcelable. The extra key
    // must match what the started activity reads.
    intent.putExtra("ActionItem", action);
    WeShopDetailPageView.getActivity(this.view).startActivity(intent);
  }
}
