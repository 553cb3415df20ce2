package cn.zhui.server;

import org.json.JSONObject;

/** 03 lists: module pages (the home page among them) and the server-defined lists. */
final class ListRoutes {

	static void register(ShopServer server) throws Exception {
		JSONObject modules = server.data.getJSONObject("modules");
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

	/** Why the module of the request may not be shown, or null. */
	static JSONObject refusal(JSONObject modules, ShopServer.Request r) throws Exception {
		if (!modules.has(r.param("Module"))) {
			return ShopServer.fail("页面不存在");
		}
		if (modules.getJSONObject(r.param("Module")).optBoolean("login") && r.user == null) {
			JSONObject answer = ShopServer.fail("请先登录");
			answer.getJSONObject("StatusInfo").put("noRetry", true);
			return answer;
		}
		return null;
	}
}
