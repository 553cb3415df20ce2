/*
 * Backs a coupon list with four row layouts, chosen per item. getView picks the layout from the
 * item's type and from whether couponId is non-zero. Types 1 and 3 get an expanded row with use
 * and detail buttons, or a plain coupon row. Type 2 gets the expanded row with amount and limit
 * hidden, or a simple row with a title and dates. Each layout has its own holder class stored as
 * the view tag, and the buttons' listeners pass the item's couponId to static methods on
 * MyCouponActivity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.MyCouponActivity;
import cn.zhui.client3644810.R;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Untyped list; every element must be a CouponItem because getView casts without a check.
	 */
	private ArrayList coupons;

    /**
     * Read by the click listeners to reach MyCouponActivity.
     */
    final MyCouponActivity activity;

	public CouponAdapter(MyCouponActivity activity, Context context, ArrayList coupons) {
    	this.activity = activity;
		this.coupons = coupons;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	public final int getCount() {
		return this.coupons.size();
	}

	public final Object getItem(int position) {
		return this.coupons.get(position);
	}

	public final long getItemId(int position) {
		// The id is just the position, not a value taken from the coupon.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		
		CouponItem couponItem = (CouponItem) this.coupons.get(position);

		// Type values other than 1, 2 and 3 match no case, so the passed-in convertView is
		// returned as it is.
		switch (couponItem.type) {
		case 1:
		case 3: {
			// A non-zero couponId selects the expanded layout; zero selects the plain coupon row.
			if(couponItem.couponId != 0){
				
				ExpandedRowHolder holder;
				
				// The instanceof test is needed because the list mixes holder types: a recycled
				// row built for another layout is dropped and a new one is inflated.
				if ((convertView == null)
						|| (convertView.getTag() == null)
						|| (!(convertView.getTag() instanceof ExpandedRowHolder))) {
					
					holder = new ExpandedRowHolder(activity);
					convertView = this.inflater.inflate(R.layout.list_coupon_expanded, null);

					holder.icon = ((ImageView) convertView.findViewById(R.id.coupon_icon));
					holder.title = ((TextView) convertView.findViewById(R.id.name_label));
					holder.amount = ((TextView) convertView.findViewById(R.id.price_label));
					holder.subtitle = ((TextView) convertView.findViewById(R.id.condition_label));
					holder.note = ((TextView) convertView.findViewById(R.id.note_label));
					holder.useButton = ((TextView) convertView.findViewById(R.id.use_button));
					holder.detailButton = ((TextView) convertView.findViewById(R.id.detail_button));
					holder.limit = ((TextView) convertView.findViewById(R.id.limit_label));

					convertView.setTag(holder);
				}
				else{
					holder = (ExpandedRowHolder) convertView.getTag();						
				}
				
				holder.title.setText(couponItem.title);
				// Amount is made visible again because type 2 rows hide it, and this view may be
				// recycled from one of them.
				holder.amount.setVisibility(View.VISIBLE);
				// Types 1 and 3 differ only in the icon.
				if (couponItem.type == 1)
					holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon));
				else if (couponItem.type == 3)
					holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.reg_icon3));
				
				// A null amount leaves the label's text untouched.
				if (couponItem.amount != null)
					holder.amount.setText(couponItem.amount.formatAmount());
				// The str_coupon_limit2 format string receives usedAmount and then totalAmount, in
				// that order.
				holder.subtitle.setText(
						String.format(
								this.activity.getResources().getString(R.string.str_coupon_limit2),
								new Object[]{couponItem.usedAmount, couponItem.totalAmount}
								)
						);
				
				// A null or empty note is set to "" explicitly, so a recycled row does not show an
				// older item's note.
				if ((couponItem.note != null) && (!couponItem.note.equals("")))
						holder.note.setText(couponItem.note);
				else
						holder.note.setText("");

				// The limit line is shown only when a discount exists, filled with discount.value
				// through str_coupon_limit.
				if (couponItem.discount != null){
					
					holder.limit.setVisibility(View.VISIBLE);
					holder.limit.setText(String.format(this.activity.getResources().getString(R.string.str_coupon_limit), new Object[]{couponItem.discount.value}));
				}
				else
					holder.limit.setVisibility(View.GONE);
				
				// New listeners are attached on every bind so they capture this position's item
				// and not the one the recycled view showed before.
				holder.useButton.setOnClickListener(new CouponUseClickListener(this, couponItem));
				holder.detailButton.setOnClickListener(new CouponDetailClickListener(this, couponItem));
				
			}
			else{
				
				CouponRowHolder holder;
				
				if ((convertView == null)
						|| (convertView.getTag() == null)
						|| (!(convertView.getTag() instanceof CouponRowHolder)))
				{
					holder = new CouponRowHolder(activity);
					convertView = inflater.inflate(R.layout.list_coupon, null);
					
					holder.icon = ((ImageView) convertView.findViewById(R.id.coupon_icon));
					holder.title = ((TextView) convertView.findViewById(R.id.name_label));
					holder.amount = ((TextView) convertView.findViewById(R.id.price_label));
					holder.limit = ((TextView) convertView.findViewById(R.id.condition_label));
					holder.dateRange = ((TextView) convertView.findViewById(R.id.date_range_label));
					
					convertView.setTag(holder);
				}
				else{
					holder = (CouponRowHolder) convertView.getTag();						
				}
				
				holder.title.setText(couponItem.title);
				
				if (couponItem.amount != null)
					holder.amount.setText(couponItem.amount.formatAmount());
				
				// The same discount rule as the expanded row, applied here to the condition label.
				if (couponItem.discount != null){
					
					holder.limit.setVisibility(View.VISIBLE);
					holder.limit.setText(String.format(this.activity.getResources().getString(R.string.str_coupon_limit), new Object[]{couponItem.discount.value}));
				}
				else
					holder.limit.setVisibility(View.GONE);
				
				// Every '-' in startDate and endDate becomes '.', and the two dates are joined by
				// a '-' after the validity prefix.
				if (couponItem.hasDateRange)
					holder.dateRange.setText(this.context.getResources().getString(R.string.str_validity) + couponItem.startDate.replace("-", ".") + "-" + couponItem.endDate.replace("-", "."));
				else
					holder.dateRange.setText(this.context.getResources().getString(R.string.str_validity) + this.context.getResources().getString(R.string.str_validity_forever));
				
				if (couponItem.type == 1)
					holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon));
				else if (couponItem.type == 3)
					holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.reg_icon3));
				
			}
			
		}
		break;
		// Type 2 rows use the dot icon and never show a limit line.
		case 2: {
			
			if(couponItem.couponId != 0){
			
				ExpandedRowHolder holder;
				
				if ((convertView == null)
						|| (convertView.getTag() == null)
						|| (!(convertView.getTag() instanceof ExpandedRowHolder))) {
					
					holder = new ExpandedRowHolder(activity);
					convertView = this.inflater.inflate(R.layout.list_coupon_expanded, null);

					holder.icon = ((ImageView) convertView.findViewById(R.id.coupon_icon));
					holder.title = ((TextView) convertView.findViewById(R.id.name_label));
					holder.amount = ((TextView) convertView.findViewById(R.id.price_label));
					holder.subtitle = ((TextView) convertView.findViewById(R.id.condition_label));
					holder.note = ((TextView) convertView.findViewById(R.id.note_label));
					holder.useButton = ((TextView) convertView.findViewById(R.id.use_button));
					holder.detailButton = ((TextView) convertView.findViewById(R.id.detail_button));
					holder.limit = ((TextView) convertView.findViewById(R.id.limit_label));

					convertView.setTag(holder);
				}
				else{
					holder = (ExpandedRowHolder) convertView.getTag();						
				}
				
				// Both views are hidden on every bind; the amount text is still set below, though
				// it stays invisible.
				holder.limit.setVisibility(View.GONE);
				holder.amount.setVisibility(View.GONE);
				
				holder.title.setText(couponItem.title);
				
				holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.wsdiv_couponinfo_dian));
				
				if (couponItem.amount != null)
					holder.amount.setText(couponItem.amount.formatAmount());
				holder.subtitle.setText(
						String.format(
								this.activity.getResources().getString(R.string.str_coupon_limit2),
								new Object[]{couponItem.usedAmount, couponItem.totalAmount}
								)
						);
				
				if ((couponItem.note != null) && (!couponItem.note.equals("")))
						holder.note.setText(couponItem.note);
				else
						holder.note.setText("");
				
				// Type 2 uses the Second listener classes, which call the same MyCouponActivity
				// methods as the type 1 and 3 listeners.
				holder.useButton.setOnClickListener(new CouponUseSecondClickListener(this, couponItem));
				holder.detailButton.setOnClickListener(new CouponDetailSecondClickListener(this, couponItem));
				
			}
			else{
				
				// The simple layout has only an icon, a title and a date range; it has no buttons.
				SimpleRowHolder holder;

				if ((convertView == null)
						|| (convertView.getTag() == null)
						|| (!(convertView.getTag() instanceof SimpleRowHolder)))					
				{
					holder = new SimpleRowHolder(activity);
					convertView = inflater.inflate(R.layout.list_coupon_simple, null);
					
					holder.icon = ((ImageView) convertView.findViewById(R.id.coupon_icon));
					holder.title = ((TextView) convertView.findViewById(R.id.name_label));
					holder.dates = ((TextView) convertView.findViewById(R.id.date_range_label));

					convertView.setTag(holder);
				}
				else
					holder = (SimpleRowHolder) convertView.getTag();
				
				holder.title.setText(couponItem.title);
	
				holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.wsdiv_couponinfo_dian));
				
				// The date text is built the same way as in the plain coupon row.
				if (couponItem.hasDateRange)
					holder.dates.setText(this.context.getResources().getString(R.string.str_validity) + couponItem.startDate.replace("-", ".") + "-" + couponItem.endDate.replace("-", "."));
				else{
					holder.dates.setText(this.context.getResources().getString(R.string.str_validity) + this.context.getResources().getString(R.string.str_validity_forever));
				}
			}	
					
			}
			break;
		}

		return convertView;
	}
}
