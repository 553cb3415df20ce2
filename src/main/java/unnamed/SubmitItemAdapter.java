/*
 * Lists order lines for the submit view, one text row each, reusing recycled rows through an
 * ItemTextHolder kept as the row's tag. Each bind picks the row text from the line type, and any
 * type without its own text gets an empty string, so a recycled row never keeps an earlier line's
 * text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class SubmitItemAdapter extends BaseAdapter {
	private ArrayList items;

	private Context context;

	private LayoutInflater inflater;

	private WeShopOrderSubmitView view;


	public SubmitItemAdapter(final WeShopOrderSubmitView submitView, 
		final Context c,
		final ArrayList i) {
		view = submitView;
		items = i;
		context = c;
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


	public final View getView(final int position, final View convertView,
		final ViewGroup parent) {
		ItemTextHolder holder;
		OrderLine item = (OrderLine) items.get(position);
		View v;

		// A fresh row is inflated from the shared order-line layout and tagged with its holder, so
		// a recycled row gets its holder back from the tag.
		if (convertView == null) {
			holder = new ItemTextHolder(view);
			v = inflater.inflate(R.layout.order_line_row, null);
			holder.text = (TextView) v.findViewById(R.id.badge);
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (ItemTextHolder) v.getTag();
		}

		// The badge is looked up again on every bind, for fresh and recycled rows alike, so the
		// holder field always points at this row's view.
		holder.text = (TextView) v.findViewById(R.id.badge);

		// Type 1 shows condition and benefit, type 3 only the benefit, and type 0 a fixed string.
		// Any other type shows no text.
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
			// submit view's resources.
			holder.text.setText(context.getResources().getString(R.string.OrderLineNone));
		} else {
			holder.text.setText("");
		}

		return v;
	}
}
