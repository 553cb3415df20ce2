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


	/**
	 * One page of the list of the item (its actionParam names it), with a tab's or filter's
	 * parameters in extra.
	 */
	public static ListData loadListData(Context context, ActionItem item, String sourceId, int page, int refresh, String extra) throws IOException {
		return new ListData(get(context, "/app/List", "CurrentPage=" + page + item.actionParam + extra));
	}

	/** One page of a product list. */
	public static ShopListData loadList(Context context, String params, int page, int size) throws IOException {
		return new ShopListData(get(context, "/app/ShopList", "CurrentPage=" + page + "&PageSize=" + size + params));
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

	/** A page of the shops around, of one city (0: all) and with the keyword in their name. */
	public static AroundShopResult fetchAroundShops(cn.zhui.client3644810.BaseActivity activity, int cityId, String keyword, int page, int size) throws IOException {
		return new AroundShopResult(get(activity, "/weshop/shoploc/wsloclist", "cityId=" + cityId + "&keyword=" + java.net.URLEncoder.encode(keyword == null ? "" : keyword, "UTF-8") + "&CurrentPage=" + page + "&PageSize=" + size));
	}

	/** The cities under the city (1: the provinces). */
	public static CityListResult fetchCityList(android.app.Activity activity, int parentId) throws IOException {
		return new CityListResult(get(activity, "/weshop/city/citylist", "parentId=" + parentId));
	}

	/** The goods of the shop of the params ("&shopId=..."). */
	public static ShopGoodsResult fetchShopGoods(Context context, String params) throws IOException {
		return new ShopGoodsResult(get(context, "/weshop/shop/wsshopgoods", params));
	}

	/**
	 * What a link of a page stands for: a web address (the WebView loads it), "actiongroup:ID"
	 * (a group of actions), or "actionitems:ID", which opens that group. (Overlaps group 04's
	 * handleUrl: keep one.)
	 */
	public static UrlHandleResult handleUrl(Context context, String url) {
		UrlHandleResult result = new UrlHandleResult();
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
		if (scheme.equals("http") || scheme.equals("https")) {
			result.isOrgUrl = true;
			result.url = url;
		}
		else if (scheme.equals("actiongroup") || scheme.equals("actionitems")) {
			result.type = ActionType.ACTIONGROUP;
			result.index = url.substring(colon + 1);
			if (scheme.equals("actionitems")) {
				ActionItem item = new ActionItem();
				item.actionType = ActionType.ACTIONGROUP;
				item.actionId = Integer.parseInt(result.index);
				item.actionParam = "&ActionID=" + result.index;
				ActionLauncher.launch(context, item, null);
			}
		}
		return result;
	}



	// ---- 14 maps

	/** The items of a list that a map shows (the list data overlaps group 03's lists). */
	public static MapListResult fetchMapList(Context context, String params) throws IOException {
		return new MapListResult(get(context, "/app/MapList", params));
	}



	// ---- 15 orders


	// ---- 16 addresses


}
