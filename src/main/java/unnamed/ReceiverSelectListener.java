/*
 * Picks an address: puts it in the result as "ReceiverInfo" with code 10002 and finishes the
 * screen, handing it to the activity that started this one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverSelectListener implements View.OnClickListener
  {
    private int position;
    private ReceiverAddressAdapter adapter;

    ReceiverSelectListener(ReceiverAddressAdapter adapter, int position)
    {
      this.adapter = adapter;
      this.position = position;
    }

    public final void onClick(View view)
    {
      WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
      Intent intent = new Intent();
      intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressList(this.adapter.view).addresses.get(this.position));
      this.adapter.activity.setResult(10002, intent);
      this.adapter.activity.finish();
      // finish() does not end this method, so the dialog is still dismissed.
      WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
    }
  }
