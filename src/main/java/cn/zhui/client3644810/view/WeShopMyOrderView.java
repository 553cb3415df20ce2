/*
 * Lists the user's orders, one text row each with title, state and formatted total. The
 * constructor loads the list on a worker thread and posts it to the UI handler, where show either
 * reports the failure or adds the rows. A tap builds a WeShopOrderHelper on this view and hands it
 * the order, and setOrder here launches the order's detail action.
 */
package cn.zhui.client3644810.view;

import java.io.IOException;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.OrderListResult;
import unnamed.WeShopOrder;
import unnamed.WeShopOrderHelper;

/** The user's orders; a tap opens the order's detail. */
public class WeShopMyOrderView extends LinearLayout {

	final BaseActivity activity;

	final Handler handler = new Handler();

	public WeShopMyOrderView(final BaseActivity activity, final ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		new Thread(new Runnable() {
			@Override
			public void run() {
				OrderListResult result = null;
				try {
					result = ApiClient.getMyOrders(activity, item.actionParam);
				}
				catch (IOException e) {
					ApiClient.log("ZhuiDebug", "orders: " + e);
				}
				final OrderListResult loaded = result;
				handler.post(new Runnable() {
					@Override
					public void run() {
						show(loaded);
					}
				});
			}
		}).start();
	}

	void show(OrderListResult result) {
		// A null result comes from an IOException and gets the generic unreachable-server text; a
		// failed status shows the server's message. No rows are added in either case.
		if (result == null || !result.status.success) {
			ActionLauncher.showMessage(this.activity, result == null ? this.activity.getString(R.string.error_server_unreachable) : result.status.message, null);
			return;
		}
		// The loop variable is final, so each row's listener captures its own order.
		for (final WeShopOrder order : result.orders) {
			TextView row = new TextView(this.activity);
			row.setText(order.title + "  " + order.state + "  " + order.total.format());
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new WeShopOrderHelper(WeShopMyOrderView.this).setOrder(order);
				}
			});
			addView(row);
		}
	}

	/** Opens the order's detail. */
	public void setOrder(WeShopOrder order) {
		ActionLauncher.launch(this.activity, order.detailAction, null);
	}
}
