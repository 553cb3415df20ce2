package cn.zhui.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the shop server, which is not to be had: one HTTP server on 127.0.0.1 with its
 * state in memory, seeded from stubs/server/data.json. A path is routed without its extension.
 * It checks credentials, issues tokens, pages lists and keeps what the app sends. Images are one
 * placeholder PNG, stubs/server/placeholder.png.
 */
public class ShopServer {

	/** One call of the app. */
	public static class Request {
		public final Map<String, String> params = new HashMap<>();
		/** The user of the request's token, or null. */
		public String user;

		/** The user of the request's token; without one, the call ends with the refusal "请先登录". */
		public String mustLogin() {
			return mustLogin(fail("请先登录"));
		}

		/** The user of the request's token; without one, the call ends with that refusal. */
		public String mustLogin(JSONObject refusal) {
			if (this.user == null) {
				throw new Refused(refusal);
			}
			return this.user;
		}

		public String param(String key) {
			return params.getOrDefault(key, "");
		}

		public int intParam(String key, int otherwise) {
			try {
				return Integer.parseInt(param(key));
			}
			catch (NumberFormatException e) {
				return otherwise;
			}
		}
	}

	/** A call ended early with its answer, a refusal. */
	static class Refused extends RuntimeException {
		final JSONObject answer;

		Refused(JSONObject answer) {
			this.answer = answer;
		}
	}

	public interface Route {
		JSONObject handle(Request request) throws Exception;
	}

	/** The state: the data file's content, changed by the calls. */
	public final JSONObject data;

	/** token -> user name */
	public final Map<String, String> sessions = new HashMap<>();

	private final Map<String, Route> routes = new HashMap<>();

	private final HttpServer server;

	private volatile int inFlight;

	private volatile long lastCall;

	public static ShopServer start() throws Exception {
		return new ShopServer(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)));
	}

	ShopServer(JSONObject data) throws Exception {
		this.data = data;
		route("/app/Menu", r -> ok().put("items", data.getJSONArray("menu")).put("tabs", data.getJSONArray("tabs")).put("home", data.getJSONObject("home"))
				.put("primaryLinkSourceId", data.getString("primaryLinkSourceId")).put("secondaryLinkSourceId", data.getString("secondaryLinkSourceId")));
		route("/app/ActionGroups", this::actionGroups);
		ListRoutes.register(this);
		WebPages.register(this);
		ViewerRoutes.register(this);
		route("/app/NewMessages", r -> {
			// the messages after LastID, for the background check
			JSONArray all = data.getJSONArray("messages"), news = new JSONArray();
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).getInt("id") > r.intParam("LastID", 0)) {
					news.put(all.getJSONObject(i));
				}
			}
			return ok().put("messages", news);
		});
		AccountRoutes.register(this);
		UserCentreRoutes.register(this);
		CouponRoutes.register(this);
		new PayServer(this, new OrderServer(this));
		new DetailRoutes(this, new CommentRoutes(this));
		AroundRoutes.register(this);
		new AddressServer(this);

		this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		this.server.createContext("/", this::serve);
		this.server.start();
	}

	public void route(String path, Route route) {
		this.routes.put(path, route);
	}

	public String url() {
		return "http://127.0.0.1:" + this.server.getAddress().getPort();
	}

	public void stop() {
		this.server.stop(0);
	}

	/** True when no call is running and none came in the last quiet milliseconds. */
	public boolean isIdle(long quiet) {
		return this.inFlight == 0 && System.currentTimeMillis() - this.lastCall > quiet;
	}

	public static JSONObject status(boolean success, String message) {
		try {
			return new JSONObject().put("StatusInfo", new JSONObject().put("success", success).put("message", message));
		}
		catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public static JSONObject ok() {
		return status(true, "");
	}

	public static JSONObject fail(String message) {
		return status(false, message);
	}

	/** The page (from 1) of the list. */
	public static JSONArray page(JSONArray all, int page, int size) {
		JSONArray result = new JSONArray();
		for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.length(), page * size); i++) {
			result.put(all.opt(i));
		}
		return result;
	}

	/** The rows of an action group page; a sent text is kept in the group's "sent" list. */
	private JSONObject actionGroups(Request r) throws JSONException {
		JSONObject groups = data.getJSONObject("actionGroups");
		String name = r.param("Group").length() > 0 ? r.param("Group") : "main";
		if (!groups.has(name)) {
			return fail("no such group: " + name);
		}
		JSONObject group = groups.getJSONObject(name);
		JSONArray rows = new JSONArray(group.getJSONArray("groups").toString());
		if (group.has("sent")) {
			if (r.param("text").length() > 0) {
				group.getJSONArray("sent").put(r.param("text"));
			}
			JSONArray sent = group.getJSONArray("sent");
			for (int i = 0; i < sent.length(); i++) {
				rows.put(new JSONObject().put("kind", 3).put("title", r.user == null ? "" : r.user).put("summary", sent.get(i)));
			}
		}
		return ok().put("group", group.getJSONObject("group")).put("groups", page(rows, r.intParam("CurrentPage", 1), 20));
	}

	private void serve(HttpExchange exchange) throws IOException {
		this.inFlight++;
		try {
			String path = exchange.getRequestURI().getPath();
			byte[] body;
			String type = "application/json; charset=utf-8";
			if (path.startsWith("/image/") || path.matches(".*\\.(png|jpg|gif)$")) {
				body = Files.readAllBytes(Paths.get("stubs/server/placeholder.png"));
				type = "image/png";
			}
			else {
				Request request = new Request();
				parse(exchange.getRequestURI().getRawQuery(), request.params);
				parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), request.params);
				request.user = this.sessions.get(request.param("token"));
				String route = path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(0, path.lastIndexOf('.')) : path;
				Route handler = this.routes.get(route);
				JSONObject answer;
				try {
					synchronized (this) {
						answer = handler == null ? fail("unknown call " + route) : handler.handle(request);
					}
				}
				catch (Refused e) {
					answer = e.answer;
				}
				catch (Exception e) {
					answer = fail(String.valueOf(e));
				}
				body = answer.toString().getBytes(StandardCharsets.UTF_8);
			}
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		finally {
			this.lastCall = System.currentTimeMillis();
			this.inFlight--;
		}
	}

	private static void parse(String query, Map<String, String> into) {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	/** Issues a token for the user. */
	public String login(String user) {
		String token = UUID.randomUUID().toString();
		this.sessions.put(token, user);
		return token;
	}
}
