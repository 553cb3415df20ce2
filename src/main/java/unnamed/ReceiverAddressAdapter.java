/*
 * Lists receiver addresses for the address-management screen, reading the view's address list on
 * every call instead of keeping its own copy. Each row shows a name, a phone number and a default
 * marker, plus select and edit buttons whose listeners return the address to the caller or open it
 * for editing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {
	BaseActivity activity;
	private LayoutInflater inflater;
	final WeShopReceiverAddressMgtView view;

	public ReceiverAddressAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity) {
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
    }

    public final int getCount()
    {
      // Count and items come straight from the view's list, so changes to it show up once the list
      // asks the adapter again; an empty list gives no rows.
      return WeShopReceiverAddressMgtView.getAddressList(view).addresses.size();
    }

    public final Object getItem(int position)
    {
      return WeShopReceiverAddressMgtView.getAddressList(view).addresses.get(position);
    }

    public final long getItemId(int position)
    {
      return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
      ReceiverViewHolder viewholder;
      // A recycled row is assumed to carry the ReceiverViewHolder set below as its tag.
      if (convertView == null)
      {
        convertView = this.inflater.inflate(R.layout.receiver_address_row, null);
        viewholder = new ReceiverViewHolder(this.view);
        viewholder.selectView = ((TextView)convertView.findViewById(R.id.receiver_select));
        viewholder.editView = ((TextView)convertView.findViewById(R.id.receiver_edit));
        viewholder.nameView = ((TextView)convertView.findViewById(R.id.receiver_name));
        viewholder.phoneView = ((TextView)convertView.findViewById(R.id.receiver_phone));
        viewholder.defaultView = ((TextView)convertView.findViewById(R.id.receiver_default));
        convertView.setTag(viewholder);
      }
      else
      {
        viewholder = (ReceiverViewHolder)convertView.getTag();
      }
      ReceiverAddress receiverAddress = WeShopReceiverAddressMgtView.getAddressList(this.view).addresses.get(position);
      // Both branches set visibility, because a reused row may still show the default marker.
      if (receiverAddress.isDefault)
        viewholder.defaultView.setVisibility(View.VISIBLE);
      else
        viewholder.defaultView.setVisibility(View.GONE);
      viewholder.nameView.setText(receiverAddress.receiverName);
      viewholder.phoneView.setText(receiverAddress.mobileNumber);
      // Listeners are rebuilt on every bind so a recycled row acts on its new position, not on the
      // one it was first made for.
      viewholder.selectView.setOnClickListener(new ReceiverSelectListener(this, position));
      viewholder.editView.setOnClickListener(new ReceiverEditListener(this, position));
      return convertView;
    }
}
