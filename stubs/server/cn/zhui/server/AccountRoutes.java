/*
 * Registers six account routes on the ShopServer, and they share its data: the "users" array and a
 * "phoneCodes" object that registration starts empty. Password login and phone-code login both
 * return a token from server.login. A phone code is a random six-digit string that is only stored
 * in the data and then removed on use. A user name change also rewrites each session in
 * server.sessions that held the old name, so existing tokens follow the rename.
 */
package cn.zhui.server;

import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/** Accounts: login by password or phone code, registration, password and user name changes. */
final class AccountRoutes {

	private final ShopServer server;

	private final Random random = new Random();

	private AccountRoutes(ShopServer server) {
		this.server = server;
	}

	static void register(ShopServer server) throws Exception {
		AccountRoutes a = new AccountRoutes(server);
		server.data.put("phoneCodes", new JSONObject());
		server.route("/passport/UserLogin", a::login);
		server.route("/passport/UserReg", a::reg);
		server.route("/passport/UserPswEdit", a::password);
		server.route("/passport/UserNameEdit", a::name);
		server.route("/weshop/login/WsUserLoginSendPhoneCode", a::sendCode);
		server.route("/weshop/login/WsUserLoginByPhone", a::phoneLogin);
	}

	/** The user record of that name, or null. */
	JSONObject user(String name) throws Exception {
		JSONArray users = server.data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString("username").equals(name)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	JSONObject login(ShopServer.Request r) throws Exception {
		JSONObject user = user(r.param("u"));
		if (user == null || !user.getString("password").equals(r.param("p"))) {
			return ShopServer.fail("用户名或密码错误");
		}
		return ShopServer.status(true, "登录成功").put("token", server.login(user.getString("username")));
	}

	JSONObject reg(ShopServer.Request r) throws Exception {
		if (r.param("u").trim().isEmpty() || r.param("p").isEmpty()) {
			return ShopServer.fail("请输入用户名和密码");
		}
		if (user(r.param("u")) != null) {
			return ShopServer.fail("该用户名已被注册");
		}
		server.data.getJSONArray("users").put(new JSONObject().put("username", r.param("u")).put("password", r.param("p")).put("nickname", r.param("u")).put("phone", ""));
		return ShopServer.status(true, "注册成功，请登录");
	}

	JSONObject password(ShopServer.Request r) throws Exception {
		JSONObject user = user(r.mustLogin());
		if (!user.getString("password").equals(r.param("OldPassWord"))) {
			return ShopServer.fail("原密码错误");
		}
		if (r.param("NewPassWord").isEmpty()) {
			return ShopServer.fail("请输入新密码");
		}
		user.put("password", r.param("NewPassWord"));
		return ShopServer.status(true, "密码已修改");
	}

	JSONObject name(ShopServer.Request r) throws Exception {
		JSONObject user = user(r.mustLogin());
		String name = r.param("UserName").trim();
		if (!user.getString("password").equals(r.param("PassWord"))) {
			return ShopServer.fail("密码错误");
		}
		if (name.isEmpty() || user(name) != null) {
			return ShopServer.fail("该用户名不可用");
		}
		user.put("username", name);
		for (Map.Entry<String, String> session : server.sessions.entrySet()) {
			if (session.getValue().equals(r.user)) {
				session.setValue(name);
			}
		}
		return ShopServer.status(true, "用户名已修改");
	}

	JSONObject sendCode(ShopServer.Request r) throws Exception {
		String phone = r.param("phone");
		if (!phone.matches("\\d{11}")) {
			return ShopServer.fail("手机号码格式不正确");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		server.data.getJSONObject("phoneCodes").put(phone, code);
		return ShopServer.status(true, "验证码已发送");
	}

	JSONObject phoneLogin(ShopServer.Request r) throws Exception {
		JSONObject codes = server.data.getJSONObject("phoneCodes");
		String phone = r.param("phone");
		if (r.param("code").isEmpty() || !r.param("code").equals(codes.optString(phone))) {
			return ShopServer.fail("验证码错误");
		}
		codes.remove(phone);
		JSONArray users = server.data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).optString("phone").equals(phone)) {
				return ShopServer.status(true, "登录成功").put("token", server.login(users.getJSONObject(i).getString("username")));
			}
		}
		return ShopServer.fail("该手机号码未注册");
	}
}
