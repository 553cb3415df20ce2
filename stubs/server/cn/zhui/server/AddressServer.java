package cn.zhui.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in's receiver addresses (data keys receivers; region names from the "cityTree" of the shops around): list, add, change; one default per user. */
final class AddressServer {

	private final JSONObject data;

	AddressServer(ShopServer server) throws JSONException {
		this.data = server.data;
		server.route("/weshop/user/WsReceiverList", this::list);
		server.route("/weshop/user/WsReceiverAdd", r -> save(r, null));
		server.route("/weshop/user/WsReceiverModify", r -> {
			JSONObject old = OrderServer.find(data.getJSONArray("receivers"), "id", r.param("ReceiverID"));
			return old == null || !old.getString("user").equals(r.mustLogin()) ? ShopServer.fail("地址不存在") : save(r, old);
		});
	}

	/** The address as the app reads it: with its region names and full address. */
	JSONObject shown(JSONObject a) throws JSONException {
		JSONObject copy = new JSONObject(a.toString()).put("province", region(a.getString("provinceId"), "1")).put("city", region(a.getString("cityId"), a.getString("provinceId")))
				.put("district", region(a.getString("districtId"), a.getString("cityId")));
		return copy.put("fullAddress", copy.getString("province") + " " + copy.getString("city") + " " + copy.getString("district") + " " + a.getString("address"));
	}

	/** The name of the region of that id in the city tree when its parent is that one, else null (1: the provinces' parent). */
	String region(String id, String parent) throws JSONException {
		JSONArray tree = data.getJSONArray("cityTree");
		for (int i = 0; i < tree.length(); i++) {
			JSONObject city = tree.getJSONObject(i);
			if (String.valueOf(city.getInt("id")).equals(id) && String.valueOf(city.getInt("parent")).equals(parent)) {
				return city.getString("name");
			}
		}
		return null;
	}

	JSONObject list(ShopServer.Request r) throws JSONException {
		JSONArray all = data.getJSONArray("receivers");
		JSONArray result = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("user").equals(r.mustLogin())) {
				result.put(shown(all.getJSONObject(i)));
			}
		}
		return ShopServer.ok().put("addresses", result);
	}

	/** Checks and stores an address (new when old is null); a default one makes the others not default. */
	JSONObject save(ShopServer.Request r, JSONObject old) throws JSONException {
		r.mustLogin();
		String province = r.param("Province"), city = r.param("City"), district = r.param("District");
		if (region(province, "1") == null || region(city, province) == null || region(district, city) == null) {
			return ShopServer.fail("所在地区无效");
		}
		if (r.param("address").trim().isEmpty() || r.param("receiverName").trim().isEmpty()) {
			return ShopServer.fail("请填写收货人和详细地址");
		}
		if (!r.param("mobileNumber").matches("1\\d{10}")) {
			return ShopServer.fail("手机号码格式不正确");
		}
		if (!r.param("postCode").matches("\\d{6}")) {
			return ShopServer.fail("邮政编码格式不正确");
		}
		JSONArray all = data.getJSONArray("receivers");
		boolean first = true;
		for (int i = 0; i < all.length(); i++) {
			first &= !all.getJSONObject(i).getString("user").equals(r.user);
		}
		JSONObject a = old != null ? old : new JSONObject().put("id", all.length() + 1).put("user", r.user);
		boolean isDefault = "true".equals(r.param("IsDefault")) || first;
		if (isDefault) {
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).getString("user").equals(r.user)) {
					all.getJSONObject(i).put("isDefault", false);
				}
			}
		}
		a.put("provinceId", Integer.parseInt(province)).put("cityId", Integer.parseInt(city)).put("districtId", Integer.parseInt(district)).put("address", r.param("address"))
				.put("receiverName", r.param("receiverName")).put("mobileNumber", r.param("mobileNumber")).put("postCode", r.param("postCode"))
				.put("isDefault", isDefault || old != null && old.optBoolean("isDefault"));
		if (old == null) {
			all.put(a);
		}
		return ShopServer.ok().put("id", a.getInt("id"));
	}
}
