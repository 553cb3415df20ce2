package cn.zhui.server;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The content pages ("webPages.sites" of the data file), product detail pages and the HTML
 * mode's settings. A site has a title, its own address, the actions its links name and its
 * parts (by url), each with its pages of HTML; a site may be for logged-in users only.
 */
final class WebPages {

	private static final Pattern IMAGE = Pattern.compile("(<img [^>]*src=\")([^\"?]*)\"");

	private final JSONObject data;

	private WebPages(JSONObject data) throws JSONException {
		this.data = data.getJSONObject("webPages");
	}

	static void register(ShopServer server) throws JSONException {
		WebPages pages = new WebPages(server.data);
		server.route("/web/HtmlPage", pages::page);
		server.route("/web/ContentShow", pages::content);
		server.route("/web/ProductDetail", pages::product);
		server.route("/web/HtmlMode", r -> {
			JSONObject answer = ShopServer.ok();
			JSONObject mode = pages.data.getJSONObject("htmlMode");
			for (java.util.Iterator<String> keys = mode.keys(); keys.hasNext();) {
				String key = keys.next();
				answer.put(key, mode.get(key));
			}
			return answer;
		});
	}

	/** The site of the request, or null when the user may not see it (answer set in check). */
	private JSONObject site(ShopServer.Request r, JSONObject[] answer) throws JSONException {
		JSONObject site = this.data.getJSONObject("sites").optJSONObject(r.param("SourceID"));
		if (site == null) {
			answer[0] = ShopServer.fail("页面不存在");
			answer[0].getJSONObject("StatusInfo").put("noRetry", true);
			return null;
		}
		if (site.optBoolean("login")) {
			r.mustLogin(ShopServer.fail("请先登录后查看"));
		}
		return site;
	}

	private JSONObject page(ShopServer.Request r) throws JSONException {
		if (r.param("ProductID").length() > 0) {
			JSONObject product = this.data.getJSONObject("products").optJSONObject(r.param("ProductID"));
			return product == null ? ShopServer.fail("商品不存在") : ShopServer.ok().put("title", product.getJSONObject("main").getString("name"));
		}
		JSONObject[] answer = new JSONObject[1];
		JSONObject site = site(r, answer);
		if (site == null) {
			return answer[0];
		}
		return ShopServer.ok().put("title", site.getString("title")).put("url", site.optString("url")).put("actionItems", site.getJSONArray("actionItems"));
	}

	/** One page of a part; unless NoOptimize is set, images are asked in the page's width. */
	private JSONObject content(ShopServer.Request r) throws JSONException {
		JSONObject[] answer = new JSONObject[1];
		JSONObject site = site(r, answer);
		if (site == null) {
			return answer[0];
		}
		JSONObject part = site.getJSONObject("parts").optJSONObject(r.param("url"));
		if (part == null) {
			return ShopServer.fail("内容不存在");
		}
		JSONArray all = part.getJSONArray("pages");
		int page = r.intParam("CurrentPage", 1);
		if (page < 1 || page > all.length()) {
			return ShopServer.fail("没有更多内容");
		}
		String html = all.getString(page - 1);
		if (r.intParam("NoOptimize", 0) == 0) {
			Matcher m = IMAGE.matcher(html);
			html = m.replaceAll("$1$2?w=" + r.intParam("Width", 280) + "\"");
		}
		part.put("reads", part.optInt("reads") + 1);
		return ShopServer.ok().put("title", part.optString("title", site.getString("title"))).put("html", html).put("url", part.optString("url", site.optString("url")));
	}

	/**
	 * A product's detail page. Its status goes in "main"; the stock text comes from the stored
	 * count, and an empty stock turns the buy button off.
	 */
	private JSONObject product(ShopServer.Request r) throws JSONException {
		JSONObject stored = this.data.getJSONObject("products").optJSONObject(r.param("ProductID"));
		if (stored == null) {
			return ShopServer.fail("商品不存在").put("main", new JSONObject().put("success", false).put("message", "商品不存在"));
		}
		JSONObject answer = new JSONObject(stored.toString());
		JSONObject main = answer.getJSONObject("main");
		int stock = stored.getInt("stock");
		main.put("success", true).put("stock", stock > 0 ? "库存 " + stock + " 件" : "");
		main.getJSONObject("primary").put("enabled", stock > 0);
		return answer.put("StatusInfo", ShopServer.ok().get("StatusInfo"));
	}
}
