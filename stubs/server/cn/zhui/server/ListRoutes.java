package cn.zhui.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Module pages (the home page among them) and the server-defined lists. */
final class ListRoutes {

	static void register(ShopServer server) throws Exception {
		JSONObject modules = server.data.getJSONObject("modules");
		server.route("/app/List", r -> list(server, r, false));
		server.route("/app/ShopList", r -> list(server, r, true));
		// A shake finds the next item of the named shake list, in turn; each shake is counted.
		server.route("/app/Shake", r -> {
			JSONObject shakes = server.data.getJSONObject("shakes");
			if (!shakes.has(r.param("Group"))) {
				return ShopServer.fail("没有可摇的内容");
			}
			JSONObject group = shakes.getJSONObject(r.param("Group"));
			int count = group.optInt("count");
			group.put("count", count + 1);
			JSONArray items = group.getJSONArray("items");
			return ShopServer.ok().put("item", items.get(count % items.length()));
		});
		// Removes the entry of that id from the list.
		server.route("/app/ListRemove", r -> {
			JSONArray items = server.data.getJSONObject("lists").getJSONObject(r.param("List")).getJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				if (items.getJSONObject(i).optString("id").equals(r.param("ID"))) {
					items.remove(i);
					return ShopServer.ok();
				}
			}
			return ShopServer.fail("没有这条内容");
		});
		// The page of an action: the module that it shows, if there is one and the user may see it.
		server.route("/app/Page", r -> {
			JSONObject refused = refusal(modules, r);
			if (refused != null) {
				return refused;
			}
			JSONObject module = modules.getJSONObject(r.param("Module"));
			return ShopServer.ok().put("title", module.optString("title")).put("moduleId", r.param("Module")).put("moduleParam", "&Module=" + r.param("Module"));
		});
		// The content of a module: its HTML, or its native parts; each load is counted.
		server.route("/app/Module", r -> {
			JSONObject refused = refusal(modules, r);
			if (refused != null) {
				return refused;
			}
			if (!r.param("Module").equals(r.param("ModuleID"))) {
				return ShopServer.fail("模块与页面不符");
			}
			JSONObject module = modules.getJSONObject(r.param("Module"));
			module.put("loads", module.optInt("loads") + 1);
			JSONObject answer = ShopServer.ok();
			JSONObject content = module.getJSONObject("content");
			for (java.util.Iterator<String> keys = content.keys(); keys.hasNext();) {
				String key = keys.next();
				answer.put(key, content.get(key));
			}
			return answer;
		});
	}

	/** The list named by "List": one page of its entries (of the tab "Cat", in the order "Sort") or cards. */
	static JSONObject list(ShopServer server, ShopServer.Request r, boolean goods) throws Exception {
		JSONObject lists = server.data.getJSONObject("lists");
		if (!lists.has(r.param("List"))) {
			return ShopServer.fail("列表不存在");
		}
		JSONObject list = lists.getJSONObject(r.param("List"));
		if (list.optBoolean("login")) {
			r.mustLogin();
		}
		int size = r.intParam("PageSize", list.optInt("pageSize", 10)), page = r.intParam("CurrentPage", 1);
		List<JSONObject> items = new ArrayList<>();
		JSONArray all = list.optJSONArray(goods ? "goods" : "items");
		for (int i = 0; all != null && i < all.length(); i++) {
			if (r.param("Cat").isEmpty() || r.param("Cat").equals(all.getJSONObject(i).optString("cat"))) {
				items.add(all.getJSONObject(i));
			}
		}
		if (r.param("Sort").equals("price")) {
			items.sort(Comparator.comparingDouble(o -> o.optJSONObject("tag").optJSONObject("detail").optDouble("price")));
		}
		JSONArray cards = list.optJSONArray("cards") == null ? new JSONArray() : list.getJSONArray("cards");
		int count = Math.max(items.size(), cards.length());
		JSONObject pageInfo = new JSONObject().put("pageCount", Math.max(1, (count + size - 1) / size)).put("count", count);
		if (goods) {
			return ShopServer.ok().put("items", ShopServer.page(new JSONArray(items), page, size)).put("pageInfo", pageInfo);
		}
		return ShopServer.ok().put("title", list.optString("title")).put("contentItems", ShopServer.page(new JSONArray(items), page, size))
				.put("cardItems", ShopServer.page(cards, page, size)).put("categories", list.optJSONArray("categories") == null ? new JSONArray() : list.get("categories"))
				.put("actions", list.optJSONArray("actions") == null ? new JSONArray() : list.get("actions")).put("pageInfo", pageInfo);
	}

	/** Why the module of the request may not be shown, or null. */
	static JSONObject refusal(JSONObject modules, ShopServer.Request r) throws Exception {
		if (!modules.has(r.param("Module"))) {
			return ShopServer.fail("页面不存在");
		}
		if (modules.getJSONObject(r.param("Module")).optBoolean("login")) {
			JSONObject answer = ShopServer.fail("请先登录");
			answer.getJSONObject("StatusInfo").put("noRetry", true);
			r.mustLogin(answer);
		}
		return null;
	}
}
