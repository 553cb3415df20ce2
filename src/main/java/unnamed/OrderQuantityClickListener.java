/*
 * Confirms a quantity chosen in a range dialog. On click it closes the dialog, writes the range
 * value into the submit view's order request and updates the quantity label to match.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.component.MyRange;
import cn.zhui.client3644810.view.WeShopOrderSubmitView;

public final class OrderQuantityClickListener
	implements View.OnClickListener
{
	private WeShopOrderSubmitView submitView;
	private Dialog dialog;
	private MyRange range;
	
	public OrderQuantityClickListener(WeShopOrderSubmitView submitView, Dialog dialog, MyRange range)
	{
		this.submitView = submitView;
		this.dialog = dialog;
		this.range = range;
	}

	@Override
	public final void onClick(View v)
	{
		dialog.dismiss();
      
        WeShopOrderSubmitView.getOrderRequest(submitView).quantity = this.range.getValue();
        // The range value fills the format string's single placeholder; for example, a value of 3
        // puts 3 into the product-quantity text.
        WeShopOrderSubmitView.getQuantityText(submitView).setText(String.format(submitView.getResources().getString(R.string.OrderSubmitProductQuantity), this.range.getValue()));
	}

}
