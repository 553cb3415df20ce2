package cn.zhui.server;

import org.json.JSONObject;

/** The app update check and the log out. */
final class ViewerRoutes {

	static void register(ShopServer server) throws Exception {
		// A newer version than the app's "ver" is offered; otherwise the answer says it is the latest.
		server.route("/utility/Update", r -> {
			JSONObject update = server.data.getJSONObject("appUpdate");
			if (compare(update.getString("version"), r.param("ver")) <= 0) {
				return ShopServer.fail("当前已是最新版本（" + r.param("ver") + "）");
			}
			return ShopServer.ok().put("version", update.getString("version")).put("size", update.getString("size"))
					.put("downloadUrl", server.url() + update.getString("path"));
		});
		// Ends the session of the token.
		server.route("/weshop/login/WsUserLogout", r -> {
			r.mustLogin(ShopServer.fail("未登录或登录已失效"));
			server.sessions.remove(r.param("token"));
			return ShopServer.ok();
		});
	}

	/** Compares dotted versions part by part as numbers. */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}
}
