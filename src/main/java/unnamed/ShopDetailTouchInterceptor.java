package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3644810.view.WeShopDetailPageView;

public final class ShopDetailTouchInterceptor
  implements MotionListener
{
  private WeShopDetailPageView view = null;

  public ShopDetailTouchInterceptor(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onMotion(MotionEvent event)
  {
    // dismissOverlays() runs on every motion event, before the touch layer's touchable state is
    // decided.
    WeShopDetailPageView.getActivity(this.view).dismissOverlays();
    // The touch layer stops taking touches only while the spinner is shown with a non-first item
    // selected. Every other motion makes it touchable again.
    if ((WeShopDetailPageView.isSpinnerShown(this.view)) && (WeShopDetailPageView.getSpinner(this.view).getSelectedItemPosition() != 0))
    {
      WeShopDetailPageView.getActivity(this.view).touchLayer.setTouchable(false);
      return;
    }
    WeShopDetailPageView.getActivity(this.view).touchLayer.setTouchable(true);
  }
}
