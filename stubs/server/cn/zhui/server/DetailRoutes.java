/*
 * Registers six read routes over seed data and uses the given CommentRoutes for author names and
 * product comments. A product detail is a copy of the item with the first three comments of its
 * shop's group added under "searchHistory". Each post tab returns pages one through n together,
 * five rows a page, and adds a segment naming page n+1 while rows remain. A private person needs
 * login. The friend feed keeps the posts whose author appears, quoted, in the user's friend list.
 */
package cn.zhui.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A shop's product with its latest three comments, the shop card, posts with their
 * comment and repost tabs (paged), persons and the friend feed. Data keys "weshopItems",
 * "weshopShops", "posts", "persons", "friends", "friendDynamics".
 */
final class DetailRoutes {

	private final ShopServer server;

	private final CommentRoutes comments;

	DetailRoutes(ShopServer server, CommentRoutes comments) {
		this.server = server;
		this.comments = comments;
		server.route("/weshop/item/WsItemDetail", this::item);
		server.route("/weshop/shop/WsShopDetail", this::shop);
		server.route("/weibo/WsPostDetail", this::post);
		server.route("/app/PersonDetail", this::person);
		server.route("/weshop/friend/WsFriendDynamics", this::friends);
		server.route("/web/DetailPage", this::page);
	}

	/** The content page (action 400) of a post (ActionID) or a person (ZID): its title. */
	JSONObject page(ShopServer.Request r) throws Exception {
		JSONObject post = server.data.getJSONObject("posts").optJSONObject(r.param("ActionID"));
		JSONObject person = server.data.getJSONObject("persons").optJSONObject(r.param("ZID"));
		if (post == null && person == null) {
			return ShopServer.fail("页面不存在");
		}
		return ShopServer.ok().put("title", post != null ? post.getJSONObject("detail").getJSONObject("user").getString("name") : person.getString("title"));
	}

	/** Pages of a post's rows, five a page; segments name the next page while there is one. */
	static JSONObject tab(JSONArray rows, String key, int pages) throws Exception {
		JSONObject tab = new JSONObject().put("items", ShopServer.page(rows, 1, pages * 5));
		return rows.length() > pages * 5 ? tab.put("segments", new JSONArray().put(new JSONObject().put("text", key + "=" + (pages + 1)))) : tab;
	}

	JSONObject post(ShopServer.Request r) throws Exception {
		JSONObject posts = server.data.getJSONObject("posts");
		if (!posts.has(r.param("postId"))) {
			return ShopServer.fail("微博不存在");
		}
		JSONObject post = posts.getJSONObject(r.param("postId"));
		JSONObject out = ShopServer.ok().put("detail", post.getJSONObject("detail")).put("more", post.opt("more")).put("extra", post.opt("extra"));
		return out.put("tabOne", tab(post.getJSONArray("comments"), "CommentPage", Math.max(1, r.intParam("CommentPage", 1)))).put("tabTwo", tab(post.getJSONArray("reposts"), "RepostPage", Math.max(1, r.intParam("RepostPage", 1))));
	}

	JSONObject person(ShopServer.Request r) throws Exception {
		JSONObject persons = server.data.getJSONObject("persons");
		if (!persons.has(r.param("ZID"))) {
			return ShopServer.fail("用户不存在");
		}
		JSONObject person = persons.getJSONObject(r.param("ZID"));
		if (person.optBoolean("private")) {
			r.mustLogin(ShopServer.fail("请先登录后查看"));
		}
		return ShopServer.ok().put("info", person);
	}

	/** The posts of the user's friends, newest first. */
	JSONObject friends(ShopServer.Request r) throws Exception {
		JSONArray friends = server.data.getJSONObject("friends").optJSONArray(r.mustLogin());
		JSONArray all = server.data.getJSONArray("friendDynamics"), out = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject d = all.getJSONObject(i);
			if (friends != null && friends.toString().contains(JSONObject.quote(d.getString("author")))) {
				JSONObject author = comments.user(d.getString("author"));
				out.put(new JSONObject(d.toString()).put("name", author.getString("nickname")).put("avatarUrl", author.getString("avatarUrl")));
			}
		}
		return ShopServer.ok().put("items", ShopServer.page(out, r.intParam("CurrentPage", 1), 20));
	}

	JSONObject item(ShopServer.Request r) throws Exception {
		JSONObject items = server.data.getJSONObject("weshopItems");
		if (!items.has(r.param("itemId"))) {
			return ShopServer.fail("商品不存在");
		}
		JSONObject item = new JSONObject(items.getJSONObject(r.param("itemId")).toString());
		JSONArray all = comments.of(item.getJSONObject("shopInfo").getLong("groupId"), null, r.user);
		return ShopServer.ok().put("detail", item.put("searchHistory", new JSONObject().put("items", ShopServer.page(all, 1, 3))));
	}

	JSONObject shop(ShopServer.Request r) throws Exception {
		JSONObject shops = server.data.getJSONObject("weshopShops");
		return shops.has(r.param("shopId")) ? ShopServer.ok().put("detail", shops.getJSONObject(r.param("shopId"))) : ShopServer.fail("店铺不存在");
	}
}
