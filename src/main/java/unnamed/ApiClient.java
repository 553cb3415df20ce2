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
	/** The page of an action: which module it shows. */
	public static PageResult requestPage(Context context, String url, String params) throws IOException {
		return new PageResult(get(context, "/app/Page", "url=" + android.net.Uri.encode(url) + params));
	}

	/** The content of a module. */
	public static ModuleData requestModuleData(Context context, String moduleId, String params) throws IOException {
		return new ModuleData(get(context, "/app/Module", "ModuleID=" + android.net.Uri.encode(moduleId) + params));
	}


	// ---- 04 web


	// ---- 05 viewers

	/** The address of the image that a "SourceID" names: an address, a server path or an image id. */
	public static String getSourceImageUrl(Context context, String sourceId) {
		if (sourceId == null || sourceId.length() == 0 || sourceId.startsWith("http")) {
			return sourceId == null ? "" : sourceId;
		}
		return getImageUrl(context, sourceId.startsWith("/") ? sourceId : "/image/" + sourceId, 0, 0);
	}


	// ---- 06 settings

	/** The messages after lastId, for the background notifications. */
	public static MessageResult getNewMessages(Context context, int lastId) throws IOException {
		return new MessageResult(get(context, "/app/NewMessages", "LastID=" + lastId));
	}


	// ---- 07 account


	// ---- 08 user centre


	// ---- 09 coupons


	// ---- 10 pay


	// ---- 11 comments


	// ---- 12 details


	// ---- 13 around


	// ---- 14 maps


	// ---- 15 orders


	// ---- 16 addresses


}
