package cn.zhui.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in's carts, order submit, orders and shipments (data keys shopCarts, orderProducts, orders, shipments). */
final class OrderServer {

	private final JSONObject data;

	OrderServer(ShopServer server) throws JSONException {
		this.data = server.data;
		server.route("/weshop/order/WsCartList", this::cartList);
		server.route("/weshop/order/WsCart", this::cart);
		server.route("/weshop/order/WsOrderSubmit", r -> price(r, true));
		server.route("/weshop/order/WsOrderPrice", r -> price(r, false));
		server.route("/weshop/order/WsOrderCreate", this::create);
		server.route("/weshop/order/WsOrderList", this::orderList);
		server.route("/weshop/order/WsOrderDetail", this::detail);
		server.route("/weshop/order/WsLogistic", this::logistic);
	}

	static JSONObject find(JSONArray all, String key, Object value) {
		for (int i = 0; i < all.length(); i++) {
			JSONObject o = all.optJSONObject(i);
			if (o != null && String.valueOf(value).equals(o.opt(key) == null ? null : String.valueOf(o.opt(key)))) {
				return o;
			}
		}
		return null;
	}

	/** The user's order; without one, the call ends with the refusal "订单不存在". */
	JSONObject order(ShopServer.Request r, String key) throws JSONException {
		JSONObject order = find(data.getJSONArray("orders"), "id", r.param(key));
		if (order == null || !order.getString("user").equals(r.mustLogin())) {
			throw new ShopServer.Refused(ShopServer.fail("订单不存在"));
		}
		return order;
	}

	static JSONObject price(String currency, double value) throws JSONException {
		return new JSONObject().put("currency", currency).put("value", value);
	}

	static JSONObject action(int type, String title, String params) throws JSONException {
		return new JSONObject().put("actionType", type).put("title", title).put("actionParam", params).put("keepHistory", true);
	}

	double goods(JSONObject cart) {
		double sum = 0;
		JSONArray items = cart.optJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			sum += items.optJSONObject(i).optDouble("price") * items.optJSONObject(i).optInt("quantity");
		}
		return sum;
	}

	/** The benefit of the group's selected line, when its condition is met by the amount. */
	static double benefit(JSONArray lines, double amount) {
		for (int i = 0; lines != null && i < lines.length(); i++) {
			JSONObject line = lines.optJSONObject(i);
			if (line.optBoolean("selected") && line.optInt("type") != 0) {
				double condition = line.has("condition") ? line.optJSONObject("condition").optDouble("value", 0) : 0;
				return amount >= condition ? line.optJSONObject("benefit").optDouble("value", 0) : 0;
			}
		}
		return 0;
	}

	double cartTotal(JSONObject cart) {
		double total = goods(cart);
		JSONArray groups = cart.optJSONArray("groups");
		for (int i = 0; i < groups.length(); i++) {
			total -= benefit(groups.optJSONObject(i).optJSONArray("lines"), goods(cart));
		}
		return total;
	}

	JSONObject cartList(ShopServer.Request r) throws JSONException {
		JSONArray carts = new JSONArray();
		JSONArray all = data.getJSONArray("shopCarts");
		for (int i = 0; i < all.length(); i++) {
			JSONObject cart = all.getJSONObject(i);
			if (!cart.getString("user").equals(r.mustLogin())) {
				continue;
			}
			int count = 0;
			for (int j = 0; j < cart.getJSONArray("items").length(); j++) {
				count += cart.getJSONArray("items").getJSONObject(j).optInt("quantity");
			}
			carts.put(new JSONObject().put("name", cart.getString("name")).put("logoUrl", cart.getString("logoUrl")).put("count", count)
					.put("total", price(cart.getString("currency"), cartTotal(cart))).put("action", action(240, cart.getString("name"), "&CartID=" + cart.getInt("id"))));
		}
		return ShopServer.ok().put("carts", ShopServer.page(carts, r.intParam("CurrentPage", 1), 20));
	}

	/** The cart, after the change it carries: a count (ItemID, Quantity) or a promotion line (GroupID, LineID). */
	JSONObject cart(ShopServer.Request r) throws JSONException {
		JSONObject cart = find(data.getJSONArray("shopCarts"), "id", r.param("CartID"));
		if (cart == null || !cart.getString("user").equals(r.mustLogin())) {
			return ShopServer.fail("购物车不存在");
		}
		if (r.param("ItemID").length() > 0) {
			JSONObject item = find(cart.getJSONArray("items"), "id", r.param("ItemID"));
			int quantity = r.intParam("Quantity", 0);
			if (item == null || quantity < 1 || quantity > 999) {
				return ShopServer.fail("数量无效");
			}
			item.put("quantity", quantity);
		}
		if (r.param("GroupID").length() > 0) {
			JSONObject group = find(cart.getJSONArray("groups"), "groupId", r.param("GroupID"));
			if (group == null || find(group.getJSONArray("lines"), "id", r.param("LineID")) == null) {
				return ShopServer.fail("优惠不存在");
			}
			JSONArray lines = group.getJSONArray("lines");
			for (int i = 0; i < lines.length(); i++) {
				lines.getJSONObject(i).put("selected", r.param("LineID").equals(String.valueOf(lines.getJSONObject(i).getInt("id"))));
			}
		}
		JSONArray items = new JSONArray();
		for (int i = 0; i < cart.getJSONArray("items").length(); i++) {
			JSONObject item = new JSONObject(cart.getJSONArray("items").getJSONObject(i).toString());
			if (item.has("label")) {
				item.put("amount", item.getDouble("price"));
			}
			else {
				item.put("priceInfo", price(cart.getString("currency"), item.getDouble("price") * item.getInt("quantity")));
			}
			items.put(item);
		}
		return ShopServer.ok().put("currency", cart.getString("currency")).put("total", cartTotal(cart)).put("items", items).put("groups", cart.getJSONArray("groups"));
	}

	/**
	 * Submit info (first) or a new price: goods, discount (negative, from the product's lines; 0.00 when none) and fee (10 below 200).
	 * The product is named by ProductID, or by SkuID with the first count in BuyCount (a product page's buy).
	 */
	JSONObject price(ShopServer.Request r, boolean first) throws JSONException {
		JSONObject product = r.param("SkuID").length() > 0 ? find(data.getJSONArray("orderProducts"), "skuId", r.param("SkuID")) : find(data.getJSONArray("orderProducts"), "id", r.param("ProductID"));
		if (product == null) {
			return ShopServer.fail("商品不存在");
		}
		int quantity = first ? r.intParam("BuyCount", 1) : r.intParam("Quantity", 0);
		if (quantity < 1 || quantity > product.getInt("maxQuantity")) {
			return ShopServer.fail("数量无效");
		}
		double amount = product.getDouble("price") * quantity;
		JSONArray lines = new JSONArray(product.getJSONArray("lines").toString());
		double discount = 0;
		for (int i = 0; i < lines.length(); i++) {
			lines.getJSONObject(i).put("selected", true);
		}
		discount -= benefit(lines, amount);
		double fee = amount < 200 ? 10 : 0;
		JSONObject confirm = action(249, "提交订单", "&ProductID=" + product.getInt("id") + "&Quantity=" + quantity);
		JSONObject answer = ShopServer.ok().put("confirmAction", confirm);
		if (first) {
			return answer.put("title", product.getString("title")).put("currency", "¥").put("quantity", quantity).put("maxQuantity", product.getInt("maxQuantity"))
					.put("discount", discount).put("fee", fee).put("total", amount + discount + fee).put("lines", lines);
		}
		return answer.put("amount", amount).put("discountInfo", new JSONObject().put("count", 1).put("item", new JSONObject().put("amount", String.format("%.2f", discount))))
				.put("feeInfo", new JSONObject().put("count", 1).put("item", new JSONObject().put("amount", String.format("%.2f", fee))));
	}

	JSONObject create(ShopServer.Request r) throws JSONException {
		r.mustLogin();
		JSONObject priced = price(r, false);
		if (!priced.getJSONObject("StatusInfo").getBoolean("success")) {
			return priced;
		}
		JSONObject product = find(data.getJSONArray("orderProducts"), "id", r.param("ProductID"));
		JSONArray orders = data.getJSONArray("orders");
		int id = orders.length() + 1;
		double total = priced.getDouble("amount") + Double.parseDouble(priced.getJSONObject("discountInfo").getJSONObject("item").getString("amount"))
				+ Double.parseDouble(priced.getJSONObject("feeInfo").getJSONObject("item").getString("amount"));
		orders.put(new JSONObject().put("id", id).put("user", r.user).put("productId", product.getInt("id")).put("title", product.getString("title"))
				.put("quantity", r.intParam("Quantity", 1)).put("total", total).put("paid", false).put("state", "待付款").put("argues", new JSONArray()));
		return ShopServer.ok().put("orderId", id).put("payAction", action(245, "付款", "&TID=" + id + "&TIDs=" + id + "&toUID=shop1"));
	}

	JSONObject orderList(ShopServer.Request r) throws JSONException {
		JSONArray result = new JSONArray();
		JSONArray orders = data.getJSONArray("orders");
		for (int i = orders.length() - 1; i >= 0; i--) {
			JSONObject o = orders.getJSONObject(i);
			if (o.getString("user").equals(r.mustLogin())) {
				result.put(new JSONObject().put("title", o.getString("title")).put("state", o.getString("state")).put("total", price("¥", o.getDouble("total")))
						.put("detailAction", action(243, "订单详情", "&OrderID=" + o.getInt("id"))));
			}
		}
		return ShopServer.ok().put("orders", ShopServer.page(result, r.intParam("CurrentPage", 1), 20));
	}

	JSONObject detail(ShopServer.Request r) throws JSONException {
		JSONObject o = order(r, "OrderID");
		JSONObject product = find(data.getJSONArray("orderProducts"), "id", o.get("productId"));
		String id = "&OrderID=" + o.getInt("id");
		JSONArray rowActions = new JSONArray().put(action(244, "申诉", id));
		if (!o.getBoolean("paid")) {
			rowActions.put(action(245, "付款", "&TID=" + o.getInt("id") + "&TIDs=" + o.getInt("id") + "&toUID=shop1"));
		}
		JSONObject row = new JSONObject().put("detail", "product").put("imagePath", product.getString("imagePath")).put("title", o.getString("title"))
				.put("subtitle", o.getString("state")).put("price", price("¥", product.getDouble("price"))).put("quantity", o.getInt("quantity")).put("actions", rowActions)
				.put("link", action(223, o.getString("title"), "").put("actionId", product.getInt("id"))); // its page: the shop item of the same id
		JSONArray argues = o.getJSONArray("argues");
		return ShopServer.ok().put("items", new JSONArray().put(row).put(new JSONObject()))
				.put("primarySummary", new JSONObject().put("first", "订单号：" + o.getInt("id")).put("second", "状态：" + o.getString("state")).put("third", String.format("合计：¥%.2f", o.getDouble("total"))))
				.put("secondarySummary", new JSONObject().put("first", "买家：" + r.user).put("second", argues.length() == 0 ? "无申诉" : "申诉：" + argues.getString(argues.length() - 1)))
				.put("actions", new JSONArray().put(action(247, "查看物流", id)).put(action(244, "申诉", id)).put(action(242, "再次购买", "&ProductID=" + product.getInt("id"))));
	}

	/** An order's shipments (OrderID) or one shipment's steps (ShipID). */
	JSONObject logistic(ShopServer.Request r) throws JSONException {
		JSONArray shipments = data.getJSONArray("shipments");
		if (r.param("ShipID").length() > 0) {
			JSONObject ship = find(shipments, "id", r.param("ShipID"));
			if (ship == null) {
				return ShopServer.fail("运单不存在");
			}
			r.params.put("OrderID", String.valueOf(ship.getInt("orderId")));
			order(r, "OrderID");
			return ShopServer.ok().put("steps", ship.getJSONArray("steps"));
		}
		JSONObject o = order(r, "OrderID");
		JSONArray result = new JSONArray();
		for (int i = 0; i < shipments.length(); i++) {
			if (shipments.getJSONObject(i).getInt("orderId") == o.getInt("id")) {
				result.put(new JSONObject().put("title", shipments.getJSONObject(i).getString("title")).put("actionParam", "&ShipID=" + shipments.getJSONObject(i).getInt("id")));
			}
		}
		return ShopServer.ok().put("shipments", result);
	}
}
