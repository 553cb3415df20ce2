/*
 * Lists order lines for the cart view, one text row each, reusing recycled rows through an
 * OrderLineHolder kept as the row's tag. The row text depends on the line type: 1 formats the
 * condition and benefit values into one string resource, 3 formats only the benefit value, and 0
 * shows a fixed string.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class OrderLineAdapter extends BaseAdapter {
	private ArrayList items;

	private Context context;

	private LayoutInflater inflater;

	private WeShopOrderCartView view;


	public OrderLineAdapter(final WeShopOrderCartView cartView, 
		final Context ctx,
		final ArrayList lines) {
		view = cartView;
		items = lines;
		context = ctx;
		inflater = LayoutInflater.from(context);
	}


	
	public final int getCount() {
		return items.size();
	}


	
	public final Object getItem(final int position) {
		return items.get(position);
	}

	
	public final long getItemId(final int position) {
		// The row id is just the position, so ids do not stay with a line when the list changes.
		return position;
	}



	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		OrderLineHolder holder;
		OrderLine item = (OrderLine) items.get(position);
		View v;

		// A fresh row is inflated from the shared order-line layout and tagged with its holder, so
		// a recycled row gets its holder back from the tag.
		if (convertView == null) {
			holder = new OrderLineHolder(view);
			v = inflater.inflate(R.layout.order_line_row, null);
			holder.text = (TextView) v.findViewById(R.id.badge);
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (OrderLineHolder) v.getTag();
		}

		// The badge is looked up again on every bind, for fresh and recycled rows alike, so the
		// holder field always points at this row's view.
		holder.text = (TextView) v.findViewById(R.id.badge);

		if (item.type == 1) {
			// The condition value fills the first format argument and the benefit value the
			// second.
			holder.text.setText(String.format(view.getResources().getString(R.string.OrderLineCondition),
					item.condition.value, item.benefit.value));
		} else if (item.type == 3) {
			holder.text.setText(String.format(view.getResources().getString(R.string.OrderLineBenefit),
					item.benefit.value));
		} else if (item.type == 0) {
			// Type 0 reads the string through the context's resources, while types 1 and 3 use the
			// cart view's resources.
			holder.text.setText(context.getResources().getString(R.string.OrderLineNone));
		}

		return v;
	}
}
