/*
 * Every route requires login, failing with UserCentreRoutes.loginFirst(). All of them work on the
 * shared "coupons" object: "owned", "offers", "codes" and the "nextId" counter that each new
 * coupon advances. Listing with ft "-2" gives the user's unused coupons unpaged. Otherwise it
 * gives all of the user's coupons paged, and on page 1 only it adds pending offers as action 9002
 * items. Accepting an offer removes it and gives the user a copy of its coupon. Rejecting only
 * removes it.
 */
package cn.zhui.server;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's coupons and offers, drawing by code, use, accept and reject. */
final class CouponRoutes {

	private final JSONObject coupons;

	private CouponRoutes(ShopServer server) throws Exception {
		this.coupons = server.data.getJSONObject("coupons");
	}

	static void register(ShopServer server) throws Exception {
		CouponRoutes u = new CouponRoutes(server);
		server.route("/weshop/coupon/wsusercouponlist", u::list);
		server.route("/weshop/coupon/WsDrawCoupon", u::draw);
		server.route("/weshop/coupon/WsUseCoupon", u::use);
		server.route("/weshop/coupon/WsAcceptCoupon", r -> u.offer(r, true));
		server.route("/weshop/coupon/WsRejectCoupon", r -> u.offer(r, false));
	}

	/** A new coupon of the user from a template. */
	JSONObject give(String user, JSONObject template) throws Exception {
		int id = coupons.getInt("nextId");
		coupons.put("nextId", id + 1);
		JSONObject coupon = new JSONObject(template.toString()).put("owner", user).put("couponId", id).put("used", false);
		coupons.getJSONArray("owned").put(coupon);
		return coupon;
	}

	JSONObject list(ShopServer.Request r) throws Exception {
		r.mustLogin(UserCentreRoutes.loginFirst());
		boolean usable = r.param("ft").equals("-2");
		JSONArray mine = new JSONArray();
		JSONArray owned = coupons.getJSONArray("owned");
		for (int i = 0; i < owned.length(); i++) {
			JSONObject coupon = owned.getJSONObject(i);
			if (coupon.getString("owner").equals(r.user) && !(usable && coupon.getBoolean("used"))) {
				mine.put(coupon);
			}
		}
		if (usable) {
			return ShopServer.ok().put("coupons", mine);
		}
		int page = r.intParam("CurrentPage", 1);
		JSONArray offers = new JSONArray();
		JSONArray all = coupons.getJSONArray("offers");
		for (int i = 0; page == 1 && i < all.length(); i++) {
			JSONObject offer = all.getJSONObject(i);
			if (offer.getString("owner").equals(r.user)) {
				offers.put(new JSONObject(offer.getJSONObject("coupon").toString()).put("couponId", 0).put("logId", offer.getInt("logId"))
						.put("actionItem", new JSONObject().put("actionType", 9002).put("actionId", offer.getInt("logId")).put("title", offer.getJSONObject("coupon").getString("title"))));
			}
		}
		return ShopServer.ok().put("coupons", ShopServer.page(mine, page, r.intParam("PageSize", 20))).put("extraCoupons", offers)
				.put("pageInfo", new JSONObject().put("currentPage", page).put("totalCount", mine.length()));
	}

	JSONObject draw(ShopServer.Request r) throws Exception {
		r.mustLogin(UserCentreRoutes.loginFirst());
		JSONObject code = coupons.getJSONObject("codes").optJSONObject(r.param("key"));
		if (code == null) {
			return ShopServer.fail("优惠码不存在");
		}
		if (code.getBoolean("used")) {
			return ShopServer.fail("该优惠码已被使用");
		}
		code.put("used", true);
		return ShopServer.status(true, "领取成功").put("coupon", give(r.user, code.getJSONObject("coupon")));
	}

	JSONObject use(ShopServer.Request r) throws Exception {
		r.mustLogin(UserCentreRoutes.loginFirst());
		JSONArray owned = coupons.getJSONArray("owned");
		for (int i = 0; i < owned.length(); i++) {
			JSONObject coupon = owned.getJSONObject(i);
			if (coupon.getString("owner").equals(r.user) && coupon.getInt("couponId") == r.intParam("couponId", -1)) {
				if (coupon.getBoolean("used")) {
					return ShopServer.fail("该优惠券已使用");
				}
				coupon.put("used", true).put("usedAmount", coupon.optString("totalAmount"));
				return ShopServer.status(true, "优惠券已使用");
			}
		}
		return ShopServer.fail("没有这张优惠券");
	}

	JSONObject offer(ShopServer.Request r, boolean accept) throws Exception {
		r.mustLogin(UserCentreRoutes.loginFirst());
		JSONArray offers = coupons.getJSONArray("offers");
		for (int i = 0; i < offers.length(); i++) {
			JSONObject offer = offers.getJSONObject(i);
			if (offer.getString("owner").equals(r.user) && offer.getInt("logId") == r.intParam("logId", -1)) {
				offers.remove(i);
				if (accept) {
					give(r.user, offer.getJSONObject("coupon"));
				}
				return ShopServer.status(true, accept ? "已接受" : "已拒绝");
			}
		}
		return ShopServer.fail("没有这个赠券");
	}
}
