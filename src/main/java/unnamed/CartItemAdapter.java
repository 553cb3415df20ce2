/*
 * Binds cart items to list rows for the cart view, choosing one of two layouts per item. An item
 * whose label is null gets the group layout, with name, quantity and price text and, when it has
 * options, an option area driven by the cart view's optionGroups and orderLineGroups maps keyed by
 * group id. Any other item gets the compact layout with name, price and an editable count. Each
 * row keeps an OrderCartItemHolder as its tag, and a recycled row whose holder belongs to the
 * other layout is replaced by a freshly inflated one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class CartItemAdapter extends BaseAdapter {
	/**
	 * Backing list of CartItem objects; the constructor replaces this empty list with the caller's
	 * list itself, not a copy.
	 */
	private ArrayList items = new ArrayList();

	private BaseActivity activity;

	private LayoutInflater inflater;
	
	/**
	 * Cart view whose option and order-line maps supply the group data; package-visible so
	 * CartItemActionListener can reach it.
	 */
	final WeShopOrderCartView view;

	/**
	 * Position of the compact row whose count field takes focus when bound; -1 means no row.
	 */
	int selectedPosition = -1;


	public CartItemAdapter(WeShopOrderCartView cartView, ArrayList cartItems,
		BaseActivity hostActivity) {
		view = cartView;
		activity = hostActivity;
		items = cartItems;
		inflater = LayoutInflater.from(activity);
	}


	public final int getCount() {
		return items.size();
	}


	public final Object getItem(final int position) {
		return items.get(position);
	}


	public final long getItemId(final int position) {
		// The row id is just the position, so ids do not stay with an item when the list is
		// reordered.
		return position;
	}


	public final View getView(final int position, final View convertView,
		final ViewGroup parent) {
		OrderCartItemHolder holder;
		View v;

		// A fresh row is inflated for the layout the item needs, and its child views are looked up
		// once into the holder.
		if (convertView == null) {
			if (((CartItem) items.get(position)).label == null
				|| equals(((CartItem) items.get(position)).label)) {
				holder = new OrderCartItemHolder(view);
				v = inflater.inflate(R.layout.cart_item_group, null);

				holder.titleView = (TextView) v.findViewById(R.id.cart_title);
				holder.specView = (TextView) v.findViewById(R.id.cart_spec);
				holder.subtitleView = (TextView) v.findViewById(R.id.cart_subtitle);
				holder.descView = (TextView) v.findViewById(R.id.cart_desc);
				v.findViewById(R.id.cart_extra1);
				v.findViewById(R.id.cart_extra2);
				holder.discountView = (TextView) v.findViewById(R.id.cart_discount);
				holder.tagView = (TextView) v.findViewById(R.id.cart_tag);
				holder.actionLayout =
					(LinearLayout) v.findViewById(R.id.cart_options);
				holder.expandLayout =
					(RelativeLayout) v.findViewById(R.id.cart_expand);
				holder.groupLayout =
					(RelativeLayout) v.findViewById(R.id.cart_group);
				holder.actionText = (TextView) v.findViewById(R.id.cart_action_text);
				holder.groupText = (TextView) v.findViewById(R.id.cart_group_text);
			} else {
				holder = new OrderCartItemHolder(view);
				v = inflater.inflate(R.layout.cart_item_compact, null);
				holder.nameView = (TextView) v.findViewById(R.id.cart_name);
				holder.priceView = (TextView) v.findViewById(R.id.cart_price);
				holder.countEdit = (EditText) v.findViewById(R.id.cart_count);
			}

			// The holder rides on the row as its tag, so a recycled row skips the lookups.
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (OrderCartItemHolder) v.getTag();
			// A compact holder has nameView set and a group holder has titleView set, so a null
			// field means the recycled row has the other layout and a new row is inflated.
			if (((CartItem) items.get(position)).label != null
				&& holder.nameView == null) {
				holder = new OrderCartItemHolder(view);
				v = inflater.inflate(R.layout.cart_item_compact, null);
				holder.nameView = (TextView) v.findViewById(R.id.cart_name);
				holder.priceView = (TextView) v.findViewById(R.id.cart_price);
				holder.countEdit = (EditText) v.findViewById(R.id.cart_count);
				v.setTag(holder);
			} else if (((CartItem) items.get(position)).label == null
				&& holder.titleView == null) {
				holder = new OrderCartItemHolder(view);
				v = inflater.inflate(R.layout.cart_item_group, null);

				holder.titleView = (TextView) v.findViewById(R.id.cart_title);
				holder.specView = (TextView) v.findViewById(R.id.cart_spec);
				holder.subtitleView = (TextView) v.findViewById(R.id.cart_subtitle);
				holder.descView = (TextView) v.findViewById(R.id.cart_desc);
				v.findViewById(R.id.cart_extra1);
				v.findViewById(R.id.cart_extra2);
				holder.discountView = (TextView) v.findViewById(R.id.cart_discount);
				holder.tagView = (TextView) v.findViewById(R.id.cart_tag);
				holder.actionLayout =
					(LinearLayout) v.findViewById(R.id.cart_options);
				holder.expandLayout =
					(RelativeLayout) v.findViewById(R.id.cart_expand);
				holder.groupLayout =
					(RelativeLayout) v.findViewById(R.id.cart_group);
				holder.actionText = (TextView) v.findViewById(R.id.cart_action_text);
				holder.groupText = (TextView) v.findViewById(R.id.cart_group_text);
				v.setTag(holder);
			}
		}

		// From here on the holder matches the item's layout, so the holder fields used below are
		// set.
		CartItem item = (CartItem) items.get(position);
		if (((CartItem) items.get(position)).label == null
			|| equals(((CartItem) items.get(position)).label)) {
			holder.titleView.setText(item.name);
			holder.specView.setText(item.quantity
				+ activity.getResources().getString(R.string.OrderCartUnit) + "  ");
			holder.subtitleView.setText(item.subtitle);
			holder.descView.setText(item.priceInfo.format());
			// An item with options needs entries for its group id in both optionGroups and
			// orderLineGroups; the first option's name labels the group.
			if (item.hasOptions) {
				holder.groupLayout.setVisibility(View.VISIBLE);
				holder.groupText.setText(((CartOption) ((ArrayList) view.optionGroups
					.get(Integer.valueOf(item.groupId))).get(0)).name);

				holder.actionLayout.setVisibility(View.VISIBLE);

				boolean hasChecked = false;
				// Selected lines are applied in list order, so when several are selected the last
				// one's text and id are what remain.
				if (((ArrayList) view.orderLineGroups.get(item.groupId)).size() > 0) {
					holder.expandLayout.setVisibility(View.VISIBLE);
					
					for (int i = 0; i < ((ArrayList) view.orderLineGroups
						.get(item.groupId)).size(); i++) {
						OrderLine orderItem = (OrderLine) ((ArrayList) view.orderLineGroups
							.get(item.groupId)).get(i);
						if (orderItem.selected) {
							switch (orderItem.type) {
							// Type 0 prompts for a choice, shows the option list and sets the cart
							// view's selected line id to -1.
							case 0:
								holder.actionText.setText(
									activity.getResources().getString(R.string.OrderCartChoose));

								holder.actionLayout.setVisibility(View.VISIBLE);

								view.showOptions((List) view.optionGroups
									.get(Integer.valueOf(item.groupId)),
									holder.actionLayout);

								WeShopOrderCartView.setSelectedLineId(view, -1);
								hasChecked = true;
								break;
	
							// Types 1 and 3 hide the option list, show the benefit value with
							// their own suffix and record the line's id as selected.
							case 1:
								holder.actionLayout.setVisibility(View.GONE);
								holder.actionText.setText(orderItem.benefit.value 
									+ activity.getResources().getString(R.string.OrderCartConditionChosen));

								WeShopOrderCartView.setSelectedLineId(view, orderItem.id);
								hasChecked = true;
								break;
	
							case 3:
								holder.actionLayout.setVisibility(View.GONE);
								holder.actionText.setText(orderItem.benefit.value 
									+ activity.getResources().getString(R.string.OrderCartBenefitChosen));

								WeShopOrderCartView.setSelectedLineId(view, orderItem.id);
								hasChecked = true;
							}
							// Any selected line counts, whatever its type.
							hasChecked = true;
						}
					}
				} else {
					holder.expandLayout.setVisibility(View.GONE);
				}

				// With no selected line, more than one option shows the prompt and the option
				// list; zero or one option shows the no-choice text instead.
				if (!hasChecked) {
					if (((ArrayList) view.optionGroups
						.get(item.groupId)).size() > 1) {
						holder.actionText.setText(
							activity.getResources().getString(R.string.OrderCartChoose));

						view.showOptions((List) view.optionGroups
							.get(Integer.valueOf(item.groupId)),
							holder.actionLayout);

					} else {
						holder.actionText.setText(
							activity.getResources().getString(R.string.OrderCartNoChoice));
					}
				}
			} else {
				// Items without options hide all three option areas, which also clears what a
				// recycled row showed.
				holder.actionLayout.setVisibility(View.GONE);
				holder.groupLayout.setVisibility(View.GONE);
				holder.expandLayout.setVisibility(View.GONE);
			}

			// A new listener on each bind ties the expand area to this row's current item rather
			// than the one a recycled row held before.
			holder.expandLayout.setOnClickListener(new 
				CartItemActionListener(this, item));

			// A flag of 0 hides the tag; any other value shows tagText.
			if (item.tagFlag == 0) {
				holder.tagView.setVisibility(View.GONE);
			} else {
				holder.tagView.setVisibility(View.VISIBLE);
				holder.tagView.setText(item.tagText);
			}

			// A flag of 0 hides the discount badge; any other value shows discountText.
			if (item.discountFlag == 0) {
				holder.discountView.setVisibility(View.GONE);
			} else {
				holder.discountView.setVisibility(View.VISIBLE);
				holder.discountView.setText(item.discountText);
			}
		} else {
			holder.nameView.setText(item.label);
			// The price is the currency prefix plus the amount at two decimals, e.g. an amount of
			// 12.5 shows as the prefix followed by 12.50.
			holder.priceView.setText(WeShopOrderCartView.currencyOf(view) 
				+ String.format("%.2f", item.amount));
			// setOnTouchListener replaces the previous listener; the watcher of the row's previous
			// item is removed before the count is set, and one for this item is added after.
			holder.countEdit.removeTextChangedListener(holder.countWatcher);
			holder.countEdit.setText(String.valueOf(item.quantity));
			holder.countEdit.setOnTouchListener(
				new CartItemTouchListener(this, position));
			// The new watcher is bound to this item, so edits to the count reach the item now
			// shown.
			holder.countWatcher = new CartItemTextWatcher(this, item);
			holder.countEdit.addTextChangedListener(holder.countWatcher);
			// Focus is cleared on every bind and given back only to the row at selectedPosition,
			// so after a refresh focus returns to that row alone.
			holder.countEdit.clearFocus();
			if (selectedPosition != -1 && selectedPosition == position) {
				holder.countEdit.requestFocus();
			}
		}

		return v;
	}

}
