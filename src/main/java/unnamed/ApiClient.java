package unnamed;

import java.io.IOException;

import android.content.Context;
import android.net.Uri;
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
	/**
	 * What a link of a page stands for: "action:N" and "actiongroup:N" name an action of the page
	 * or a group, "content:url=..&NavID=.." another part of the content; "actionitems:N" opens
	 * group N. Any other address is an outside page.
	 */
	public static UrlHandleResult handleUrl(Context context, String url) {
		UrlHandleResult result = new UrlHandleResult();
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon);
		String rest = url.substring(colon + 1);
		if (scheme.equals("action") || scheme.equals("actiongroup")) {
			result.type = scheme.equals("action") ? ActionType.ACTION : ActionType.ACTIONGROUP;
			result.index = rest;
		}
		else if (scheme.equals("content")) {
			result.isContent = true;
			for (String pair : rest.split("&")) {
				String value = Uri.decode(pair.substring(pair.indexOf('=') + 1));
				if (pair.startsWith("url=")) {
					result.url = value;
				}
				else if (pair.startsWith("NavID=")) {
					result.navId = value;
				}
			}
		}
		else if (scheme.equals("actionitems")) {
			ActionItem group = new ActionItem();
			group.actionType = ActionType.ACTIONGROUP;
			group.actionParam = "&Group=" + rest;
			group.keepHistory = true;
			ActionLauncher.launch(context, group, null);
		}
		else {
			result.isOrgUrl = true;
		}
		return result;
	}

	/** The page of an action: its title, its actions and whether the user may see it. */
	public static HtmlPage loadHtmlPage(Context context, int zid, int actionId, String sourceId, String params, int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean detail) throws IOException {
		return new HtmlPage(get(context, "/web/HtmlPage", "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + Uri.encode(sourceId) + "&CurrentPage=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + Uri.encode(navId) + "&Refresh=" + refresh + "&Width=" + width + "&Detail=" + (detail ? 1 : 0) + params));
	}

	/** One part (url, NavID) and page of an action's content, as HTML. */
	public static HtmlPage getContentShow(Context context, int actionType, int actionId, String url, String params, int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean fresh) throws IOException {
		return new HtmlPage(get(context, "/web/ContentShow", "ActionType=" + actionType + "&ActionID=" + actionId + "&SourceID=" + Uri.encode(item.sourceId) + "&url=" + Uri.encode(url) + "&CurrentPage=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + Uri.encode(navId) + "&Refresh=" + (fresh ? 1 : 0) + "&Width=" + width + params));
	}


	/** A product's detail page; the product is named in params ("&ProductID=.."). */
	public static DetailData requestDetail(Context context, int zid, int actionId, String sourceId, String params, int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean detail) throws IOException {
		return new DetailData(get(context, "/web/ProductDetail", "ZID=" + zid + "&ActionID=" + actionId + "&CurrentPage=" + page + "&Width=" + width + params));
	}

	/** The setting of HTML mode. */
	public static HtmlModeConfig getHtmlMode(Context context) throws IOException {
		return new HtmlModeConfig(get(context, "/web/HtmlMode", ""));
	}

	// ---- 05 viewers


	// ---- 06 settings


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
