/*
 * Drives a pull-down slider on the shop page from touch events. While dragging with a negative
 * slider offset, the content view's top margin follows half the pull. On release it opens the
 * slider or hides the mask, then animates the content back with SliderAnimTask. It never consumes
 * an event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class ShopTouchListener implements View.OnTouchListener {
	private WeShopUserInfoView shopView;

	public ShopTouchListener(WeShopUserInfoView shopView) {
		this.shopView = shopView;
	}

	public final boolean onTouch(View view, MotionEvent motionEvent) {
		// On ACTION_UP, pulled past 100px (offset below -100), the slider opens;
		// otherwise the mask is hidden.
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			if (WeShopUserInfoView.getSlider(shopView).offset < -100)
				WeShopUserInfoView.openSlider(shopView);
			else
				WeShopUserInfoView.getMaskView(shopView).setVisibility(View.GONE);
		}
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) WeShopUserInfoView
				.getContentView(shopView).getLayoutParams();
		if ((WeShopUserInfoView.getSlider(shopView).offset < 0)
				&& (motionEvent.getAction() == MotionEvent.ACTION_MOVE)) {
			if (WeShopUserInfoView.getSlider(shopView).offset < -100)
				WeShopUserInfoView.getMaskView(shopView).setVisibility(View.VISIBLE);
			// Top margin is -(150dp + offset/2) in pixels with integer halving: if 150dp comes to
			// 300px and offset is -120, the margin is -(300 - 60) = -240, so the content moves
			// down by half the pull.
			layoutParams
					.setMargins(
							0,
							-(DensityUtil.dpToPx(WeShopUserInfoView
									.getActivity(shopView), 150.0F) + WeShopUserInfoView
									.getSlider(shopView).offset / 2), 0, 0);
			WeShopUserInfoView.getContentView(shopView).setLayoutParams(
					layoutParams);
		} else if ((motionEvent.getAction() == MotionEvent.ACTION_UP)
				|| (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE)) {
			// An ACTION_UP gets here after the open-or-hide step above; i is the 150dp span minus
			// the current margin's size, e.g. 300 - 240 = 60, passed with -10 to SliderAnimTask.
			int i = DensityUtil.dpToPx(WeShopUserInfoView.getActivity(shopView), 150.0F)
					- Math
							.abs(((LinearLayout.LayoutParams) WeShopUserInfoView
									.getContentView(shopView).getLayoutParams()).topMargin);

			new SliderAnimTask(shopView).execute(new Integer[] { i,
					Integer.valueOf(-10) });
			return false;
		}
		return false;
	}
}
