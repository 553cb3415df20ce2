/*
 * Opens the editor for one address: starts BaseActivity with the address as "ReceiverInfo" and an
 * action item of type 200004, asking for a result under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverEditListener implements View.OnClickListener
  {
    private int position;
    private ReceiverAddressAdapter adapter;

    ReceiverEditListener(ReceiverAddressAdapter adapter, int position)
    {
      this.adapter = adapter;
      this.position = position;
    }

    public final void onClick(View view)
    {
      WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
      Intent intent = new Intent(this.adapter.activity, BaseActivity.class);
      // The address is cast to Serializable for the extra, so its class must implement it or the
      // cast throws.
      intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressList(this.adapter.view).addresses.get(this.position));
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = 200004;
      intent.putExtra("ActionItem", actionItem);
      this.adapter.activity.startActivityForResult(intent, 60234);
      // The dialog is dismissed right after the start call, so it only covers building and sending
      // the intent.
      WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
    }
  }
