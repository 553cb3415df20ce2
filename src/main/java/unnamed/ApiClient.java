package unnamed;

import java.io.IOException;

import android.content.Context;
import android.util.Log;

/** The server's calls and their helpers. */
public final class ApiClient {

	public static void log(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	/** The address of an image of the given size (0 keeps the side free). */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0) {
			return "";
		}
		if (!url.startsWith("http")) {
			url = AppConfig.getServerUrl(context, "") + (url.startsWith("/") ? "" : "/") + url;
		}
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	static JsonNode get(Context context, String path, String params) throws IOException {
		return HttpClient.request(context, AppConfig.getServerUrl(context, "") + path + "." + AppConfig.pageExtension + "?" + params + AppConfig.getCommonParams(context), 0, true, false);
	}

	/** The menu and the home page. */
	public static MenuResult getMenu(Context context) throws IOException {
		return new MenuResult(get(context, "/app/Menu", ""));
	}

	/** One page of action groups. */
	public static ActionGroupResult getActionGroups(Context context, String params, int page) throws IOException {
		return new ActionGroupResult(get(context, "/app/ActionGroups", "CurrentPage=" + page + params));
	}

	// ---- 03 lists


	// ---- 04 web


	// ---- 05 viewers


	// ---- 06 settings


	// ---- 07 account


	// ---- 08 user centre
	/** The logged-in user's centre. */
	public static UserInfoResult fetchUserInfo(Context context) throws IOException {
		return new UserInfoResult(get(context, "/weshop/user/WsUserInfo", ""));
	}

	/** A personal centre page; params ("&hpUid=...") names its user, else the logged-in one. */
	public static HomePageResult getHomePage(Context context, String params, int page, int size) throws IOException {
		return new HomePageResult(get(context, "/weshop/user/WsHomePage", "CurrentPage=" + page + "&PageSize=" + size + (params == null ? "" : params)));
	}

	/** The user's daily action on the personal centre. */
	public static ApiResult postUserAction(Context context, String uid) throws IOException {
		return new ApiResult(get(context, "/weshop/user/WsUserAction", "uid=" + java.net.URLEncoder.encode(uid)));
	}

	/** Runs an action of the user centre (filter, report) on the server. */
	public static ApiResult requestAction(Context context, ActionItem item) throws IOException {
		String params = item.actionParam == null ? "" : item.actionParam;
		return new ApiResult(get(context, "/weshop/user/WsUserRequest", "ActionType=" + item.actionType + (params.startsWith("&") || params.length() == 0 ? "" : "&") + params));
	}


	// ---- 09 coupons


	// ---- 10 pay


	// ---- 11 comments


	// ---- 12 details


	// ---- 13 around


	// ---- 14 maps


	// ---- 15 orders


	// ---- 16 addresses


}
