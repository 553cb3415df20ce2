/*
 * Builds the shop home grid as a list whose rows each hold up to two product cards, taken from
 * ShopHomeEntry pairs. Image and box heights and the requested image size are worked out from the
 * screen width each time a row is bound. Every shown card gets a fresh click listener for its own
 * item. A row without a left item keeps its place but shows neither card.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {
	BaseActivity activity;
	/**
	 * Holds ShopHomeEntry objects; the constructor and setItems replace the reference without
	 * copying the list.
	 */
	private ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	private WeShopShopHomeView shopView;

	public ShopHomeAdapter(WeShopShopHomeView view, BaseActivity activity,
			ArrayList items) {
		shopView = view;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * Only the reference is swapped; the list shows the new items once it asks the adapter again.
	 */
	public final void setItems(ArrayList items) {
		this.items = items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		final ShopHomeEntry entry = (ShopHomeEntry) this.items.get(position);

		final ShopItem left = entry.left;
		final ShopItem right = entry.right;

		ShopHomeViewHolder viewholder;
		// The holder is filled once when a row is inflated; recycled rows get it back through the
		// tag.
		if (convertView == null) {
			viewholder = new ShopHomeViewHolder(shopView);
			convertView = this.inflater.inflate(R.layout.shop_home_row, null);
			viewholder.leftCard = ((LinearLayout) convertView
					.findViewById(R.id.shop_home_left_card));
			viewholder.leftImage = ((ImageView) convertView
					.findViewById(R.id.shop_home_left_image));
			viewholder.leftTitle = ((TextView) convertView
					.findViewById(R.id.shop_home_left_title));
			viewholder.leftPrice = ((TextView) convertView
					.findViewById(R.id.shop_home_left_price));
			viewholder.leftImageBox = ((RelativeLayout) convertView
					.findViewById(R.id.shop_home_left_box));

			viewholder.rightImageBox = ((RelativeLayout) convertView
					.findViewById(R.id.shop_home_right_box));

			viewholder.rightCard = ((LinearLayout) convertView
					.findViewById(R.id.shop_home_right_card));
			viewholder.rightImage = ((ImageView) convertView
					.findViewById(R.id.shop_home_right_image));
			viewholder.rightTitle = ((TextView) convertView
					.findViewById(R.id.shop_home_right_title));
			viewholder.rightPrice = ((TextView) convertView
					.findViewById(R.id.shop_home_right_price));
			convertView.setTag(viewholder);
		} else {
			viewholder = (ShopHomeViewHolder) convertView.getTag();
		}

		// Without a left item the row stays, with both cards hidden.
		if (left == null) {
			viewholder.leftCard.setVisibility(View.INVISIBLE);
			viewholder.rightCard.setVisibility(View.INVISIBLE);
		} else {
			viewholder.leftCard.setVisibility(View.VISIBLE);
			// The image must sit in a RelativeLayout and its box in a LinearLayout in the row
			// layout, or these casts throw.
			RelativeLayout.LayoutParams leftImageParams = (RelativeLayout.LayoutParams) viewholder.leftImage
					.getLayoutParams();

			LinearLayout.LayoutParams leftBoxParams = (LinearLayout.LayoutParams) viewholder.leftImageBox
					.getLayoutParams();

			// Example: with a screen 1080 px wide and dpToPx giving 90 for 30 dp, the image and
			// its box are (1080 - 90) / 2 = 495 px tall; integer division drops an odd half pixel.
			leftImageParams.height = ((WeShopShopHomeView.getScreenWidth(shopView) - DensityUtil
					.dpToPx(this.activity, 30.0F)) / 2);
			leftBoxParams.height = ((WeShopShopHomeView.getScreenWidth(shopView) - DensityUtil
					.dpToPx(this.activity, 30.0F)) / 2);
			viewholder.leftImageBox.setLayoutParams(leftBoxParams);
			viewholder.leftImage.setLayoutParams(leftImageParams);
			// The item needs at least one image URL. The requested size is the screen width minus
			// 15 dp, halved: with 1080 px and 45 px for 15 dp that is (1080 - 45) / 2 = 517, a
			// little larger than the 495 px box.
			String leftImageUrl = ApiClient.getImageUrl(this.activity,
					left.imageUrls.get(0),
					(WeShopShopHomeView.getScreenWidth(shopView) - DensityUtil.dpToPx(
							this.activity, 15.0F))
							/ 2, 0);

			// The same 517 px value is passed as both width and height, giving a square target.
			this.activity.imageLoader.loadImage(
					this.activity,
					leftImageUrl,
					viewholder.leftImage, null,
					(WeShopShopHomeView.getScreenWidth(shopView) - DensityUtil.dpToPx(
							this.activity, 15.0F))
							/ 2,
					(WeShopShopHomeView.getScreenWidth(shopView) - DensityUtil.dpToPx(
							this.activity, 15.0F))
							/ 2, null, 0);

			viewholder.leftTitle.setText(left.name);
			viewholder.leftPrice.setText(left.price.toDisplayString());
			// A new listener per bind ties the card to this row's left item, not to whatever a
			// recycled row showed before.
			viewholder.leftCard.setOnClickListener(new LeftItemClickListener(this,
					left));
			// The hidden right card keeps its space, so the left card
			// stays at half width.
			if (right == null) {
				viewholder.rightCard.setVisibility(View.INVISIBLE);
			} else {
				viewholder.rightCard.setVisibility(View.VISIBLE);
				android.widget.RelativeLayout.LayoutParams rightImageParams = (android.widget.RelativeLayout.LayoutParams) viewholder.rightImage
						.getLayoutParams();
				android.widget.LinearLayout.LayoutParams rightBoxParams = (android.widget.LinearLayout.LayoutParams) viewholder.rightImageBox
						.getLayoutParams();
				// The right card repeats the left card's sizing, so both halves of a row line up
				// at the same height.
				rightImageParams
						.height = ((WeShopShopHomeView.getScreenWidth(shopView) - DensityUtil
						.dpToPx(this.activity, 30.0F)) / 2);
				rightBoxParams
						.height = ((WeShopShopHomeView.getScreenWidth(shopView) - DensityUtil
						.dpToPx(this.activity, 30.0F)) / 2);
				viewholder.rightImageBox.setLayoutParams(rightBoxParams);
				viewholder.rightImage.setLayoutParams(rightImageParams);
				// As on the left, the right item must have at least one image URL.
				String rightImageUrl = ApiClient
						.getImageUrl(this.activity,
								right.imageUrls.get(0),
								(WeShopShopHomeView.getScreenWidth(shopView) - DensityUtil.dpToPx(
										this.activity, 15.0F))
										/ 2, 0);

				this.activity.imageLoader
						.loadImage(this.activity,
								rightImageUrl,
								viewholder.rightImage, null,
								(WeShopShopHomeView.getScreenWidth(shopView) - DensityUtil.dpToPx(
										this.activity, 15.0F))
										/ 2,
								(WeShopShopHomeView.getScreenWidth(shopView) - DensityUtil.dpToPx(
										this.activity, 15.0F))
										/ 2, null, 0);

				viewholder.rightTitle.setText(right.name);
				viewholder.rightPrice.setText(right.price.toDisplayString());
				// The right card is likewise bound afresh to this row's right item.
				viewholder.rightCard.setOnClickListener(new RightItemClickListener(
						this, right));
			}
		}
		return convertView;
	}
}
