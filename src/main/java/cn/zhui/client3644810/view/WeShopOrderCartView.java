/*
 * Loads one shop's cart and redraws it after every change. Every server call, the first load and
 * each change alike, goes through call, which appends a query fragment to the fixed params, runs
 * the request on a worker thread and posts the answer to show. show rebuilds the per-group option
 * and promotion-line maps, refills the item list behind the adapter and sets the total. Static
 * helpers let the adapter and row listeners send a new count or a chosen line, each of which
 * reloads the whole cart.
 */
package cn.zhui.client3644810.view;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ApprovalResult;
import unnamed.CartItem;
import unnamed.CartItemAdapter;
import unnamed.CartOption;
import unnamed.CartResult;
import unnamed.JsonNode;
import unnamed.OrderLine;
import unnamed.OrderLineAdapter;
import unnamed.OrderStatus;

/** One shop's cart from the server: its rows, counts, options and promotion lines. */
public class WeShopOrderCartView extends LinearLayout {

	/** groupId -> its options (CartOption). */
	public Map optionGroups = new HashMap();

	/** groupId -> its promotion lines (OrderLine). */
	public Map orderLineGroups = new HashMap();

	final BaseActivity activity;

	final String params;

	final Handler handler = new Handler();

	/**
	 * Passed to the adapter at construction; show clears and refills this same list rather than
	 * replacing it.
	 */
	final ArrayList items = new ArrayList();

	final CartItemAdapter adapter;

	final TextView totalText;

	String currency = "";

	int selectedLineId = -1;

	/**
	 * show sets status to 1 after a successful answer and 0 otherwise.
	 */
	OrderStatus state = new OrderStatus(this);

	public WeShopOrderCartView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.params = item.actionParam;
		setOrientation(VERTICAL);
		this.totalText = new TextView(activity);
		this.totalText.setId(R.id.OrderCartTotal);
		addView(this.totalText);
		ListView list = new ListView(activity);
		list.setId(R.id.OrderCartList);
		this.adapter = new CartItemAdapter(this, this.items, activity);
		list.setAdapter(this.adapter);
		addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		call(null);
	}

	/** Runs the server call (null: load the cart) on a thread and shows the cart it answers. */
	void call(final String change) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				CartResult result = null;
				try {
					// change is appended as is, so it carries its own separator; saveQuantity, for
					// example, adds "&ItemID=7&Quantity=3" after params.
					result = ApiClient.getOrderCart(WeShopOrderCartView.this.activity, WeShopOrderCartView.this.params + (change == null ? "" : change));
				}
				catch (IOException e) {
					ApiClient.log("ZhuiDebug", "cart: " + e);
				}
				final CartResult loaded = result;
				WeShopOrderCartView.this.handler.post(new Runnable() {
					@Override
					public void run() {
						show(loaded);
					}
				});
			}
		}).start();
	}

	void show(CartResult result) {
		// Every answer overwrites the status, so a failed reload keeps the earlier rows on screen
		// but marks the state 0.
		this.state.status = result != null && result.status.success ? 1 : 0;
		if (this.state.status == 0) {
			ApprovalResult status = result == null ? null : result.status;
			ActionLauncher.showMessage(this.activity, status == null ? this.activity.getString(R.string.error_server_unreachable) : status.message, null);
			return;
		}
		this.currency = result.currency;
		// Both maps are cleared first, so a group missing from the new answer loses its options
		// and lines.
		this.optionGroups.clear();
		this.orderLineGroups.clear();
		for (Object o : result.groups) {
			JSONObject group = (JSONObject) o;
			// optInt gives 0 when groupId is absent, so such groups share key 0 and the later one
			// overwrites the earlier.
			Integer id = Integer.valueOf(group.optInt("groupId"));
			ArrayList options = new ArrayList();
			JSONArray array = group.optJSONArray("options");
			// The null test sits in the loop condition, so a group without an options array still
			// gets an empty list.
			for (int i = 0; array != null && i < array.length(); i++) {
				CartOption option = new CartOption(this);
				option.name = array.optJSONObject(i).optString("name");
				option.code = array.optJSONObject(i).optString("code");
				option.kind = array.optJSONObject(i).optInt("kind");
				options.add(option);
			}
			ArrayList lines = new ArrayList();
			array = group.optJSONArray("lines");
			for (int i = 0; array != null && i < array.length(); i++) {
				lines.add(new OrderLine(new JsonNode(array.optJSONObject(i))));
			}
			this.optionGroups.put(id, options);
			this.orderLineGroups.put(id, lines);
		}
		this.items.clear();
		this.items.addAll(result.items);
		// The total is printed to two decimals after the currency, so 12.5 shows as "12.50".
		this.totalText.setText(this.activity.getString(R.string.OrderCartTotal) + this.currency + String.format("%.2f", result.total));
		this.adapter.notifyDataSetChanged();
	}

	/** Stores an edited count on the server. */
	public static void saveQuantity(WeShopOrderCartView view, CartItem item) {
		view.call("&ItemID=" + item.id + "&Quantity=" + item.quantity);
	}

	/** Offers the group's promotion lines; the pick is stored on the server. */
	public static void showOptionChooser(final WeShopOrderCartView view, final int groupId, List options, final ArrayList lines) {
		if (lines == null || lines.isEmpty()) {
			return;
		}
		new AlertDialog.Builder(view.activity).setTitle(R.string.OrderCartChooseLine).setAdapter(new OrderLineAdapter(view, view.activity, lines), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Marks only the tapped line and clears the rest at once so the rows redraw before
				// the server answers; the reload then rebuilds the lines.
				for (int i = 0; i < lines.size(); i++) {
					((OrderLine) lines.get(i)).selected = i == which;
				}
				view.adapter.notifyDataSetChanged();
				// Sends the group and the picked line's id, for example "&GroupID=2&LineID=5".
				view.call("&GroupID=" + groupId + "&LineID=" + ((OrderLine) lines.get(which)).id);
			}
		}).show();
	}

	public static void setSelectedLineId(WeShopOrderCartView view, int id) {
		view.selectedLineId = id;
	}

	public static String currencyOf(WeShopOrderCartView view) {
		return view.currency;
	}

	/** Lists the option names in the target. */
	public void showOptions(List options, LinearLayout target) {
		target.removeAllViews();
		// A null options list just leaves the target empty.
		for (int i = 0; options != null && i < options.size(); i++) {
			TextView text = new TextView(getContext());
			text.setText(((CartOption) options.get(i)).name);
			target.addView(text);
		}
	}
}
