package cn.zhui.server;

import java.time.LocalDate;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user centre, order counts, personal centre, daily action, filter and report. */
final class UserCentreRoutes {

	private final JSONObject userCentre;

	private UserCentreRoutes(ShopServer server) throws Exception {
		this.userCentre = server.data.getJSONObject("userCentre");
	}

	static void register(ShopServer server) throws Exception {
		UserCentreRoutes u = new UserCentreRoutes(server);
		server.route("/weshop/user/WsUserInfo", u::userInfo);
		server.route("/weshop/order/wsordernumber", u::orderCounts);
		server.route("/weshop/user/WsHomePage", u::homePage);
		server.route("/weshop/user/WsUserAction", u::userAction);
		server.route("/weshop/user/WsUserRequest", u::request);
	}

	/** The refusal of a call that needs a login, offering the login. */
	static JSONObject loginFirst() throws Exception {
		JSONObject answer = ShopServer.fail("请先登录");
		answer.getJSONObject("StatusInfo").put("noRetry", true).put("actions", new JSONArray().put(new JSONObject().put("actionType", 7003).put("title", "登录")));
		return answer;
	}

	JSONObject profile(String user) throws Exception {
		JSONObject profiles = userCentre.getJSONObject("profiles");
		if (!profiles.has(user)) {
			profiles.put(user, new JSONObject().put("level", 1).put("points", 0).put("balance", "0.00").put("badge", ""));
		}
		return profiles.getJSONObject(user);
	}

	JSONObject userInfo(ShopServer.Request r) throws Exception {
		r.mustLogin(loginFirst());
		JSONObject p = profile(r.user);
		JSONObject category = new JSONObject(userCentre.getJSONObject("page").toString());
		category.put("owner", new JSONObject().put("uid", r.user).put("nickname", r.user).put("avatarUrl", "/image/avatar_" + r.user + ".png"));
		String filter = userCentre.getJSONObject("filters").optString(r.user);
		if (!filter.isEmpty()) {
			category.getJSONObject("goodsList").put("title", "筛选 " + filter);
		}
		return ShopServer.ok().put("nickname", r.user).put("avatarUrl", "/image/avatar_" + r.user + ".png")
				.put("scoreInfo", new JSONObject().put("score", new JSONObject().put("title", "积分").put("value", p.getInt("points"))))
				.put("category", category);
	}

	JSONObject orderCounts(ShopServer.Request r) throws Exception {
		r.mustLogin(loginFirst());
		int[] counts = new int[6];
		JSONArray orders = userCentre.getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if (order.getString("user").equals(r.user) && order.getInt("state") >= 1 && order.getInt("state") <= 5) {
				counts[order.getInt("state")]++;
			}
		}
		return ShopServer.ok().put("firstCount", counts[1]).put("secondCount", counts[2]).put("thirdCount", counts[3]).put("fourthCount", counts[4]).put("fifthCount", counts[5]);
	}

	JSONObject homePage(ShopServer.Request r) throws Exception {
		String user = r.param("hpUid").isEmpty() ? r.mustLogin(loginFirst()) : r.param("hpUid");
		JSONObject p = profile(user);
		JSONObject signIn = userCentre.getJSONObject("signIns").optJSONObject(user);
		JSONArray cells = userCentre.getJSONArray("cells");
		return ShopServer.ok()
				.put("user", new JSONObject(p.toString()).put("id", user).put("nickname", user).put("avatarUrl", "/image/avatar_" + user + ".png"))
				.put("items", ShopServer.page(cells, r.intParam("CurrentPage", 1), r.intParam("PageSize", 20)))
				.put("done", signIn != null && LocalDate.now().toString().equals(signIn.optString("last")))
				.put("count", signIn == null ? 0 : signIn.getInt("count"));
	}

	JSONObject userAction(ShopServer.Request r) throws Exception {
		r.mustLogin(loginFirst());
		if (!r.user.equals(r.param("uid"))) {
			return ShopServer.fail("只能为自己签到");
		}
		JSONObject signIns = userCentre.getJSONObject("signIns");
		JSONObject signIn = signIns.optJSONObject(r.user);
		if (signIn == null) {
			signIns.put(r.user, signIn = new JSONObject().put("count", 0).put("last", ""));
		}
		String today = LocalDate.now().toString();
		if (today.equals(signIn.getString("last"))) {
			return ShopServer.fail("今天已经签到过了");
		}
		signIn.put("count", signIn.getInt("count") + 1).put("last", today);
		JSONObject p = profile(r.user);
		p.put("points", p.getInt("points") + 5);
		return ShopServer.status(true, "签到成功").put("data", String.valueOf(signIn.getInt("count")));
	}

	JSONObject request(ShopServer.Request r) throws Exception {
		r.mustLogin(loginFirst());
		switch (r.param("ActionType")) {
			case "232":
				userCentre.getJSONObject("filters").put(r.user, r.param("FilterType"));
				return ShopServer.status(true, "已筛选");
			case "262":
				userCentre.getJSONArray("reports").put(new JSONObject().put("user", r.user).put("time", System.currentTimeMillis()));
				return ShopServer.status(true, "举报已提交");
			default:
				return ShopServer.fail("不支持的操作");
		}
	}
}
