/*
 * Builds the order-submit form: product title, a tappable count, the order's lines, a total and a
 * submit button. The constructor fetches the submit info on a worker thread with the action's
 * params and posts it to show, which fills the views and copies total, discount and fee into
 * fields. Tapping the count opens a range dialog; dismissing it in any way runs
 * SubmitRepriceListener. The static helpers let listeners and the line adapter read the request
 * and shift total, discount and fee, and applyPriceResult rebuilds the total from a new goods
 * amount.
 */
package cn.zhui.client3644810.view;

import java.io.IOException;
import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.component.MyRange;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DialogDismissClickListener;
import unnamed.DismissOnClickListener;
import unnamed.OrderQuantityClickListener;
import unnamed.OrderRequest;
import unnamed.OrderSubmitClickListener;
import unnamed.PriceResult;
import unnamed.SubmitItemAdapter;
import unnamed.SubmitOrderInfo;
import unnamed.SubmitRepriceListener;

/** Order submit: product, count (a dialog changes it and the price is asked again), lines, total. */
public class WeShopOrderSubmitView extends LinearLayout implements View.OnClickListener {

	final BaseActivity activity;

	final Handler handler = new Handler();

	/**
	 * Holds the params and the count sent on submit; show seeds the count from the server.
	 */
	final OrderRequest orderRequest = new OrderRequest();

	SubmitOrderInfo orderInfo;

	final TextView titleText;

	final TextView quantityText;

	final TextView totalText;

	final ListView lineList;

	/**
	 * applyPriceResult recomputes this as goods amount plus discount plus fee; between those calls
	 * subtractFromTotal and addToTotal shift it directly.
	 */
	double total;

	double discount;

	double fee;

	public WeShopOrderSubmitView(final BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		this.orderRequest.params = item.actionParam;
		this.titleText = new TextView(activity);
		addView(this.titleText);
		this.quantityText = new TextView(activity);
		this.quantityText.setId(R.id.OrderSubmitQuantity);
		this.quantityText.setOnClickListener(this);
		addView(this.quantityText);
		this.lineList = new ListView(activity);
		addView(this.lineList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		this.totalText = new TextView(activity);
		this.totalText.setId(R.id.OrderSubmitTotal);
		addView(this.totalText);
		Button submit = new Button(activity);
		submit.setId(R.id.OrderSubmitButton);
		submit.setText(R.string.OrderSubmitButton);
		submit.setOnClickListener(new OrderSubmitClickListener(this));
		addView(submit);
		new Thread(new Runnable() {
			@Override
			public void run() {
				SubmitOrderInfo info = null;
				try {
					info = ApiClient.getOrderSubmitInfo(activity, WeShopOrderSubmitView.this.orderRequest.params);
				}
				catch (IOException e) {
					ApiClient.log("ZhuiDebug", "submit: " + e);
				}
				final SubmitOrderInfo loaded = info;
				WeShopOrderSubmitView.this.handler.post(new Runnable() {
					@Override
					public void run() {
						show(loaded);
					}
				});
			}
		}).start();
	}

	void show(SubmitOrderInfo info) {
		// On failure orderInfo stays null, which makes a tap on the count do nothing.
		if (info == null || !info.status.success) {
			showMessage(this, this.activity, info == null ? this.activity.getString(R.string.error_server_unreachable) : info.status.message);
			return;
		}
		this.orderInfo = info;
		this.orderRequest.quantity = info.quantity;
		this.titleText.setText(info.title);
		// The resource string is a format pattern that takes the count.
		this.quantityText.setText(String.format(getResources().getString(R.string.OrderSubmitProductQuantity), info.quantity));
		// The adapter gets a new list copied from the info's lines.
		this.lineList.setAdapter(new SubmitItemAdapter(this, this.activity, new ArrayList(info.lines)));
		this.total = info.total;
		this.discount = info.discount;
		this.fee = info.fee;
		this.totalText.setText(info.currency + String.format("%.2f", this.total));
	}

	/** The count: a dialog with the range, OK and cancel; closing it asks the price again. */
	@Override
	public void onClick(View v) {
		// No dialog before the submit info has loaded, since the range needs its maximum.
		if (this.orderInfo == null) {
			return;
		}
		Dialog dialog = new Dialog(this.activity);
		dialog.setTitle(R.string.OrderSubmitQuantityTitle);
		LinearLayout content = new LinearLayout(this.activity);
		content.setOrientation(VERTICAL);
		// The range opens at the count now in the request, not the server's first value, and is
		// capped at the info's maxQuantity.
		MyRange range = new MyRange(this.activity, this.orderRequest.quantity, this.orderInfo.maxQuantity);
		range.setId(R.id.OrderSubmitRange);
		content.addView(range);
		Button ok = new Button(this.activity);
		ok.setId(R.id.OrderSubmitRangeOk);
		ok.setText(R.string.ok);
		ok.setOnClickListener(new OrderQuantityClickListener(this, dialog, range));
		content.addView(ok);
		Button cancel = new Button(this.activity);
		cancel.setText(R.string.close);
		cancel.setOnClickListener(new DialogDismissClickListener(this, dialog));
		content.addView(cancel);
		dialog.setContentView(content);
		// Set on dismiss rather than on OK, so closing by cancel or back also runs the reprice
		// listener.
		dialog.setOnDismissListener(new SubmitRepriceListener(this));
		dialog.show();
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopOrderSubmitView v) {
		return v.handler;
	}

	public static SubmitOrderInfo getOrderInfo(WeShopOrderSubmitView v) {
		return v.orderInfo;
	}

	public static OrderRequest getOrderRequest(WeShopOrderSubmitView v) {
		return v.orderRequest;
	}

	public static TextView getQuantityText(WeShopOrderSubmitView v) {
		return v.quantityText;
	}

	/** Takes the new goods amount (the old discount and fee stay in the total until swapped) and confirm action. */
	public static void applyPriceResult(WeShopOrderSubmitView v, PriceResult result) {
		// For example, amount 100 with discount 0 and fee 8 gives a total shown as 108.00.
		v.total = result.amount + v.discount + v.fee;
		v.totalText.setText(v.orderInfo.currency + String.format("%.2f", v.total));
		// A null confirmAction keeps the one already in orderInfo.
		if (result.confirmAction != null) {
			v.orderInfo.confirmAction = result.confirmAction;
		}
	}

	public static void subtractFromTotal(WeShopOrderSubmitView v, double amount) {
		v.total -= amount;
	}

	public static void addToTotal(WeShopOrderSubmitView v, double amount) {
		v.total += amount;
	}

	public static double totalOf(WeShopOrderSubmitView v) {
		return v.total;
	}

	public static double discountAmountOf(WeShopOrderSubmitView v) {
		return v.discount;
	}

	public static void setDiscountAmount(WeShopOrderSubmitView v, double amount) {
		v.discount = amount;
	}

	public static double feeAmountOf(WeShopOrderSubmitView v) {
		return v.fee;
	}

	public static void setFeeAmount(WeShopOrderSubmitView v, double amount) {
		v.fee = amount;
	}

	public static TextView totalViewOf(WeShopOrderSubmitView v) {
		return v.totalText;
	}

	public static String currencyOf(WeShopOrderSubmitView v) {
		// Reads orderInfo, so it needs a successful load first.
		return v.orderInfo.currency;
	}

	public static void showMessage(WeShopOrderSubmitView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog).setMessage(message).setPositiveButton(R.string.ok, new DismissOnClickListener(v)).show();
	}
}
