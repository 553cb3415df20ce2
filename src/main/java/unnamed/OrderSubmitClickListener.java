/*
 * Submits an order by passing the confirmAction from the submit view's order info to
 * ActionLauncher, together with the view's activity; no checks are made here.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopOrderSubmitView;

/**
 * 订单提交按钮;
 *
 */
public final class OrderSubmitClickListener
	implements View.OnClickListener
{
    private WeShopOrderSubmitView submitView;

    public OrderSubmitClickListener(WeShopOrderSubmitView submitView)
    {
    	this.submitView = submitView;
    }
    
    @Override
    public final void onClick(View v)
    {
    	ActionLauncher.launch(WeShopOrderSubmitView.getActivity(submitView), 
                  WeShopOrderSubmitView.getOrderInfo(submitView).confirmAction,
                  null);
    }
}
