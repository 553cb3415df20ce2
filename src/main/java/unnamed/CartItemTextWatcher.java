/*
 * Parses the count typed into a cart row. When it is a new positive number, the watcher writes it
 * into its item and calls WeShopOrderCartView.saveQuantity with the adapter's view.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3644810.view.WeShopOrderCartView;

/**
 * Takes a typed count into its item and stores it. It acts only while its item is in the touched
 * row.
 */
final class CartItemTextWatcher implements TextWatcher {

	private final CartItemAdapter adapter;

	private final CartItem item;

	CartItemTextWatcher(CartItemAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void afterTextChanged(Editable s) {
		int position = this.adapter.selectedPosition;
		// Acts only if the touched position is in range and the adapter's item at that position is
		// this very object, compared by identity and not by equals.
		if (position < 0 || position >= this.adapter.getCount() || this.adapter.getItem(position) != this.item) {
			return;
		}
		int quantity;
		try {
			quantity = Integer.parseInt(s.toString().trim());
		}
		catch (NumberFormatException e) {
			// Empty or non-numeric text, such as a field just cleared, is ignored and leaves the
			// count as it was.
			return;
		}
		// Zero, negative and unchanged counts are not saved: typing 3 over 3 does nothing, while 5
		// over 3 stores and saves 5.
		if (quantity > 0 && quantity != this.item.quantity) {
			this.item.quantity = quantity;
			WeShopOrderCartView.saveQuantity(this.adapter.view, this.item);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
