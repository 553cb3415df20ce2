/*
 * Click handler that launches the action of a category's first goods item, using the user-info
 * view's activity as the context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class CategoryClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private CategoryInfo category;

	public CategoryClickListener(WeShopUserInfoView view, CategoryInfo category) {
		this.view = view;
		this.category = category;
	}

	/**
	 * Only the item at index 0 is used, so the category's goods list must hold at least one entry
	 * or get(0) throws.
	 */
	public final void onClick(View clickedView) {
		ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view),
				this.category.goodsList.goods.get(0).action, null);
	}
}
