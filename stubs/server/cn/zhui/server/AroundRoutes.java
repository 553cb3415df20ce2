/*
 * Registers five read-only routes over seed data in server.data. The shop list keeps the shops
 * whose name contains the keyword and, unless cityId is 0, whose city matches. It then pages them
 * and fails when the page asked for is past the last. The city list gives the children of a parent
 * id, and 1 counts as a known parent for the provinces.
 */
package cn.zhui.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shops around (keyword, city, pages), a shop's detail and goods, the city tree and a list
 * with places for the map. Seed data: the keys "aroundShops", "aroundCities", "cityTree",
 * "shopGoods" and "mapItems".
 */
final class AroundRoutes {

	static void register(ShopServer s) throws Exception {
		JSONObject data = s.data;
		s.route("/weshop/shoploc/wsloclist", r -> {
			JSONArray all = data.getJSONArray("aroundShops");
			JSONArray found = new JSONArray();
			String keyword = r.param("keyword").trim();
			int city = r.intParam("cityId", 0);
			for (int i = 0; i < all.length(); i++) {
				JSONObject shop = all.getJSONObject(i);
				if ((city == 0 || shop.optInt("cityId") == city) && shop.optString("name").contains(keyword)) {
					found.put(shop);
				}
			}
			int size = Math.max(1, r.intParam("PageSize", 10));
			int page = Math.max(1, r.intParam("CurrentPage", 1));
			int count = Math.max(1, (found.length() + size - 1) / size);
			if (page > count) {
				return ShopServer.fail("没有更多商家了");
			}
			return ShopServer.ok().put("page", new JSONObject().put("pageIndex", page).put("pageCount", count))
				.put("shops", ShopServer.page(found, page, size)).put("notice", "共" + found.length() + "家商家")
				.put("cities", data.getJSONArray("aroundCities"));
		});
		s.route("/weshop/shoploc/wslocdetails", r -> {
			JSONArray all = data.getJSONArray("aroundShops");
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).getInt("id") == r.intParam("locId", -1)) {
					return ShopServer.ok().put("detail", all.getJSONObject(i));
				}
			}
			return ShopServer.fail("没有找到该商家");
		});
		s.route("/weshop/shop/wsshopgoods", r -> {
			JSONObject goods = data.getJSONObject("shopGoods");
			String id = r.param("shopId");
			if (!goods.has(id)) {
				return ShopServer.fail("没有这家店铺");
			}
			return ShopServer.ok().put("title", goods.getJSONObject(id).getString("title")).put("goods", goods.getJSONObject(id).getJSONArray("goods"));
		});
		s.route("/weshop/city/citylist", r -> {
			JSONArray tree = data.getJSONArray("cityTree");
			int parent = r.intParam("parentId", -1);
			boolean known = parent == 1;
			JSONArray children = new JSONArray();
			for (int i = 0; i < tree.length(); i++) {
				JSONObject city = tree.getJSONObject(i);
				known |= city.getInt("id") == parent;
				if (city.getInt("parent") == parent) {
					children.put(new JSONObject().put("id", city.getInt("id")).put("name", city.getString("name")));
				}
			}
			if (!known) {
				return ShopServer.fail("没有这个地区");
			}
			return ShopServer.ok().put("hasChildren", children.length() > 0).put("cities", children);
		});
		s.route("/app/MapList", r -> ShopServer.ok().put("items", ShopServer.page(data.getJSONArray("mapItems"), r.intParam("CurrentPage", 1), 50)));
	}
}
