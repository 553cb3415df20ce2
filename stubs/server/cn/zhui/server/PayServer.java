package cn.zhui.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in's payments and complaints (data keys payItems, payOrders; orders of OrderServer).
 * It makes pay orders and pay strings; an order becomes paid only when a test marks it so, as the
 * payment provider would tell the real server.
 */
final class PayServer {

	private final JSONObject data;

	private final OrderServer orders;

	PayServer(ShopServer server, OrderServer orders) throws JSONException {
		this.data = server.data;
		this.orders = orders;
		server.route("/pay/PayGet", this::payGet);
		server.route("/weshop/order/WsOrderPay", this::orderPay);
		server.route("/weshop/order/WsOrderPayCheck", this::payCheck);
		server.route("/weshop/order/WsOrderArgue", this::argue);
	}

	/** A pay order for the item (ActionID) through the channel (PayType 1 or 2). */
	JSONObject payGet(ShopServer.Request r) throws JSONException {
		r.mustLogin();
		JSONObject item = OrderServer.find(data.getJSONArray("payItems"), "actionId", r.param("ActionID"));
		if (item == null) {
			return ShopServer.fail("支付项目不存在");
		}
		int type = r.intParam("PayType", 0);
		if (type != 1 && type != 2) {
			return ShopServer.fail("支付方式无效");
		}
		JSONArray payOrders = data.getJSONArray("payOrders");
		String id = "P" + (payOrders.length() + 1);
		String payInfo = "out_trade_no=" + id + "&subject=" + item.getString("title") + "&total_fee=" + String.format("%.2f", item.getDouble("amount")) + "&zone=" + r.param("ZID");
		payOrders.put(new JSONObject().put("orderId", id).put("user", r.user).put("actionId", item.getInt("actionId")).put("payType", type).put("payInfo", payInfo).put("paid", false));
		return ShopServer.ok().put("orderId", id).put("payInfo", payInfo);
	}

	/** The pay string of the user's unpaid order. */
	JSONObject orderPay(ShopServer.Request r) throws JSONException {
		JSONObject order = this.orders.order(r, "TID");
		if (order.getBoolean("paid")) {
			return ShopServer.fail("订单已支付");
		}
		return ShopServer.ok().put("orderId", "W" + order.getInt("id")).put("payInfo", "out_trade_no=W" + order.getInt("id") + "&total_fee=" + String.format("%.2f", order.getDouble("total")));
	}

	/** Whether every order of TIDs (and TID) is paid. */
	JSONObject payCheck(ShopServer.Request r) throws JSONException {
		boolean paid = this.orders.order(r, "TID").getBoolean("paid");
		for (String tid : r.param("TIDs").split(",")) {
			if (!tid.isEmpty()) {
				r.params.put("TID", tid.trim());
				paid &= this.orders.order(r, "TID").getBoolean("paid");
			}
		}
		return ShopServer.ok().put("paid", paid);
	}

	/** Stores the complaint (msg) on the user's order. */
	JSONObject argue(ShopServer.Request r) throws JSONException {
		JSONObject order = this.orders.order(r, "OrderID");
		String msg = r.param("msg").trim();
		if (msg.isEmpty() || msg.length() > 200) {
			return ShopServer.fail("请填写申诉内容（200字以内）");
		}
		order.getJSONArray("argues").put(msg);
		return ShopServer.ok();
	}
}
