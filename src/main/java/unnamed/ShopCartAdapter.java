/*
 * Adapter for the cart overview that builds each row in code, caching its four views in a
 * CartItemHolder stored as the row's tag. Every bind refreshes all four views from the ShopCart at
 * that position.
 */
package unnamed;

import java.util.List;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.view.WeShopCartView;

/** The rows of the cart overview: logo, shop name, count and total of each shop cart. */
public final class ShopCartAdapter extends BaseAdapter {

	private final WeShopCartView view;

	private final BaseActivity activity;

	/**
	 * The list is kept as given, so getCount and getView always see its current contents.
	 */
	private final List<ShopCart> carts;

	public ShopCartAdapter(WeShopCartView view, BaseActivity activity, List<ShopCart> carts) {
		this.view = view;
		this.activity = activity;
		this.carts = carts;
	}

	@Override
	public int getCount() {
		return this.carts.size();
	}

	@Override
	public Object getItem(int position) {
		return this.carts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CartItemHolder holder;
		if (convertView == null) {
			holder = new CartItemHolder(this.view);
			LinearLayout row = new LinearLayout(this.activity);
			holder.logoImage = new ImageView(this.activity);
			// The logo is fixed at 40 dp square, converted to pixels; the three texts follow it in
			// the horizontal row.
			row.addView(holder.logoImage, new LinearLayout.LayoutParams(DensityUtil.dpToPx(this.activity, 40f), DensityUtil.dpToPx(this.activity, 40f)));
			holder.nameText = new TextView(this.activity);
			holder.countText = new TextView(this.activity);
			holder.totalText = new TextView(this.activity);
			row.addView(holder.nameText);
			row.addView(holder.countText);
			row.addView(holder.totalText);
			// The tag is what lets the else branch below recover the holder when a row is
			// recycled.
			row.setTag(holder);
			convertView = row;
		}
		else {
			holder = (CartItemHolder) convertView.getTag();
		}
		ShopCart cart = this.carts.get(position);
		// The URL is built by ApiClient.getImageUrl for a 40 by 40 image, and the activity's
		// defaultImage is handed to the loader with it.
		this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, cart.logoUrl, 40, 40), holder.logoImage, this.activity.defaultImage, 40, 40, null, 0);
		holder.nameText.setText(cart.name);
		// Padded by a space on each side. For example, a count of 3 shows as " 3" followed by the
		// OrderCartUnit text and a space.
		holder.countText.setText(" " + cart.count + this.activity.getString(cn.zhui.client3644810.R.string.OrderCartUnit) + " ");
		// Shown through PriceText.format, that is the currency sign followed by the value to two
		// decimals.
		holder.totalText.setText(cart.total.format());
		return convertView;
	}
}
