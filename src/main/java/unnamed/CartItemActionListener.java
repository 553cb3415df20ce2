/*
 * Click handler for a cart row's expand area: it opens the cart view's option chooser for the
 * item's group, passing the option list and the order-line list that the cart view keeps under
 * that group id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class CartItemActionListener implements View.OnClickListener {
	private CartItem item;

	private CartItemAdapter adapter;


	CartItemActionListener(CartItemAdapter adapter,
		CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}


	
	/**
	 * Looks up both lists by the item's group id each time it is clicked, so the chooser gets
	 * whatever the maps hold at that moment.
	 */
	public final void onClick(final View v) {
		WeShopOrderCartView.showOptionChooser(adapter.view, item.groupId, 
			(List) adapter.view.optionGroups.get(Integer.valueOf(item.groupId)),
			(ArrayList) adapter.view.orderLineGroups.get(Integer.valueOf(item.groupId)));
	}
}
