/*
 * Shows the hidden SKU panel on a tap, and places an order on a tap while the panel is shown.
 * Expanding turns the arrow and runs ShopDetailExpandTask with the panel's height and 15. Ordering
 * needs checkLogin to pass.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3644810.view.WeShopDetailPageView;

public final class ShopDetailToggleListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public ShopDetailToggleListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopDetailPageView.isSkuPanelHidden(view)) {// 展开
			
			WeShopDetailPageView.getSkuPanel(view).setVisibility(View.VISIBLE);
			// setRotation exists only from API 11, so older devices show the panel without turning
			// the arrow.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getArrowView(view).setRotation(180);
			}
			new ShopDetailExpandTask(view).execute(new Integer[]{Math.abs(WeShopDetailPageView.getSkuPanel(view).getHeight()), 15});
		
		} else { // 下单
			if(DensityUtil.checkLogin(WeShopDetailPageView.getActivity(view))){
				// For example, SkuID 3 and count 2 append &SkuID=3&BuyCount=2 to actionParam.
				String param = WeShopDetailPageView.getActionItem(view).actionParam + "&SkuID=" + WeShopDetailPageView.getSkuId(view) + "&BuyCount=" + WeShopDetailPageView.getCountPicker(view).getValue();
				ActionItem item = new ActionItem();
				item.actionType = 230;
				item.actionParam = param;
				ActionLauncher.launch(WeShopDetailPageView.getActivity(view), item, null);
			}
		}
	}
}
