/*
 * Caches the views of a cart row, with fields for two different row layouts. The adapter fills
 * only the set that matches the row's layout. It then tells a recycled view's layout by which
 * fields are null.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3644810.view.WeShopOrderCartView;

/**
 * Holds views for both cart row layouts with only one set filled per row. Which fields are null
 * tells the adapter the layout of a recycled view.
 */
public final class OrderCartItemHolder {
	TextView nameView;

	TextView priceView;

	EditText countEdit;

	/**
	 * Each row keeps its own count watcher.
	 */
	CartItemTextWatcher countWatcher;

	TextView discountView;

	TextView tagView;

	TextView titleView;

	TextView subtitleView;

	TextView descView;

	LinearLayout actionLayout;

	RelativeLayout expandLayout;

	RelativeLayout groupLayout;

	TextView groupText;

	TextView specView;

	TextView actionText;


	/**
	 * The view argument is not stored.
	 */
	OrderCartItemHolder(WeShopOrderCartView view) {}
}
