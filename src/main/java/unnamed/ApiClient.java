/*
 * Turns each server call into an address made of the configured server address, a path, the page
 * extension, the call's parameters and the common parameters. It sends the address through
 * HttpClient.request and wraps the returned JsonNode in a typed result, either through that
 * result's constructor or through JsonNode.fill. Almost every call goes through get, so all share
 * one address format; fetchComments and postComment build their addresses themselves. handleUrl
 * sorts links with no network call, and the dialog helpers only show UI.
 */
package unnamed;

import java.io.IOException;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

/** The server's calls and their helpers. */
public final class ApiClient {

	/**
	 * String.valueOf makes a null message log as the text "null".
	 */
	public static void log(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	/** The address of an image of the given size (0 keeps the side free). */
	public static String getImageUrl(Context context, String url, int width, int height) {
		// A null or empty address gives an empty string, not a sized address.
		if (url == null || url.length() == 0) {
			return "";
		}
		// A relative path gets the server address in front, with a "/" added only when missing:
		// "img/a.jpg" becomes the server address plus "/img/a.jpg".
		if (!url.startsWith("http")) {
			url = AppConfig.getServerUrl(context, "") + (url.startsWith("/") ? "" : "/") + url;
		}
		// The size joins with "?" when the address has no query yet and with "&" otherwise:
		// "a.jpg" with 100 by 0 gives "a.jpg?w=100&h=0", and "a.jpg?x=1" gives
		// "a.jpg?x=1&w=100&h=0".
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	/**
	 * The caller's params go right after "?", and the common parameters follow with their own "&".
	 * A call with empty params, as getMenu makes, gives "/app/Menu.aspx?&appId=..." with the
	 * default extension. A param string starting with "&" gives "?&x=1", and later params are
	 * glued on with no separator.
	 */
	static JsonNode get(Context context, String path, String params) throws IOException {
		return HttpClient.request(context, AppConfig.getServerUrl(context, "") + path + "." + AppConfig.pageExtension + "?" + params + AppConfig.getCommonParams(context), 0, true, false);
	}

	/** The menu and the home page. */
	public static MenuResult getMenu(Context context) throws IOException {
		return new MenuResult(get(context, "/app/Menu", ""));
	}

	/** One page of action groups. */
	public static ActionGroupResult getActionGroups(Context context, String params, int page) throws IOException {
		// params follows the page number directly, so it must begin with "&" or it merges into the
		// CurrentPage value.
		return new ActionGroupResult(get(context, "/app/ActionGroups", "CurrentPage=" + page + params));
	}

	/** The page of an action: which module it shows. */
	public static PageResult requestPage(Context context, String url, String params) throws IOException {
		// The url goes into a query value, so Uri.encode escapes its "&", "=" and "?".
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
		// actionParam and extra are appended as they are, so each must already begin with "&" and
		// be encoded.
		return new ListData(get(context, "/app/List", "CurrentPage=" + page + item.actionParam + extra));
	}

	/** One page of a product list. */
	public static ShopListData loadList(Context context, String params, int page, int size) throws IOException {
		return new ShopListData(get(context, "/app/ShopList", "CurrentPage=" + page + "&PageSize=" + size + params));
	}

	/** What a shake of the phone finds. */
	public static ShakeResult shake(Context context, String params) throws IOException {
		return new ShakeResult(get(context, "/app/Shake", "Shake=1" + params));
	}

	/** Removes the entry of that id from the list of the item. */
	public static ApprovalResult removeListItem(Context context, ActionItem item, String id) throws IOException {
		// Only the answer's StatusInfo object is parsed, so the result carries success, message
		// and actions but no other data.
		return new ApprovalResult(get(context, "/app/ListRemove", "ID=" + android.net.Uri.encode(id) + item.actionParam).getObject("StatusInfo"));
	}

	/**
	 * What a link of a page stands for: "action:N" and "actiongroup:N" name an action of the page
	 * or a group, "content:url=..&NavID=.." another part of the content; "actionitems:N" opens
	 * group N. Any other address is an outside page.
	 */
	public static UrlHandleResult handleUrl(Context context, String url) {
		UrlHandleResult result = new UrlHandleResult();
		// With no colon, colon is -1, so scheme is "" and rest is the whole url, which then falls
		// to the outside-page branch.
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon);
		String rest = url.substring(colon + 1);
		if (scheme.equals("action") || scheme.equals("actiongroup")) {
			result.type = scheme.equals("action") ? ActionType.ACTION : ActionType.ACTIONGROUP;
			// index keeps the text after the colon as a string: "action:3" gives type ACTION and
			// index "3".
			result.index = rest;
		}
		else if (scheme.equals("content")) {
			result.isContent = true;
			// Each value is the decoded text after the pair's first "="; for
			// "content:url=a%2Fb&NavID=7", url becomes "a/b" and navId "7". A pair without "="
			// matches neither key and changes nothing.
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
			// A group that is not all digits, such as "abc" or "", leaves actionId 0 instead of
			// reaching parseInt.
			group.actionId = rest.matches("\\d+") ? Integer.parseInt(rest) : 0;
			group.keepHistory = true;
			// The group is launched here as a side effect; the returned result keeps its defaults,
			// with no type, url or flags set.
			ActionLauncher.launch(context, group, null);
		}
		else {
			// Everything else, including "http:" addresses and colon-less text, is kept whole as
			// an outside page.
			result.isOrgUrl = true;
			result.url = url;
		}
		return result;
	}

	/** The page of an action: its title, its actions and whether the user may see it. */
	public static HtmlPage loadHtmlPage(Context context, int zid, int actionId, String sourceId, String params, int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean detail) throws IOException {
		// sourceId and navId are encoded and params is appended raw; the detail flag is sent as 1
		// or 0.
		return new HtmlPage(get(context, "/web/HtmlPage", "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + Uri.encode(sourceId) + "&CurrentPage=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + Uri.encode(navId) + "&Refresh=" + refresh + "&Width=" + width + "&Detail=" + (detail ? 1 : 0) + params));
	}

	/** The page of a post or a person (view types 3 and 301): the action's ZID, ActionID and params name it. */
	public static HtmlPage loadDetailPage(Context context, int zid, int actionId, String sourceId, String params, int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean detail) throws IOException {
		return new HtmlPage(get(context, "/web/DetailPage", "ZID=" + zid + "&ActionID=" + actionId + "&CurrentPage=" + page + "&Width=" + width + params));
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

	/** The address of the image that a "SourceID" names: an address, a server path or an image id. */
	public static String getSourceImageUrl(Context context, String sourceId) {
		// Null gives "", while an empty id or a full "http" address comes back unchanged.
		if (sourceId == null || sourceId.length() == 0 || sourceId.startsWith("http")) {
			return sourceId == null ? "" : sourceId;
		}
		// A bare id gets "/image/" in front: "42" becomes the server address plus
		// "/image/42?w=0&h=0" through getImageUrl; a leading "/" keeps the path as it is.
		return getImageUrl(context, sourceId.startsWith("/") ? sourceId : "/image/" + sourceId, 0, 0);
	}

	/** The messages after lastId, for the background notifications. */
	public static MessageResult getNewMessages(Context context, int lastId) throws IOException {
		return new MessageResult(get(context, "/app/NewMessages", "LastID=" + lastId));
	}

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
		// A null actionParam counts as empty, and "&" is added only when the parameters are
		// non-empty and lack one, so "a=1" and "&a=1" both give "ActionType=N&a=1".
		String params = item.actionParam == null ? "" : item.actionParam;
		return new ApiResult(get(context, "/weshop/user/WsUserRequest", "ActionType=" + item.actionType + (params.startsWith("&") || params.length() == 0 ? "" : "&") + params));
	}

	/** Shows a message dialog with its title and icon. */
	public static void showAlert(android.app.Activity activity, String title, String message, int icon) {
		// The positive button has no listener, so it only dismisses the dialog.
		new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(cn.zhui.client3644810.R.string.ok, null).show();
	}

	/** Shows and returns a progress dialog. */
	public static android.app.Dialog showDialog(android.app.Activity activity, String title, String message, boolean cancelable) {
		// The dialog is already showing when returned; the caller holds it and must dismiss it.
		android.app.ProgressDialog dialog = new android.app.ProgressDialog(activity);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.show();
		return dialog;
	}

	/** The string that the payment channel needs for the order TID. */
	public static PayResponse getOrderPayInfo(Context context, long tid) throws IOException {
		return new PayResponse(get(context, "/weshop/order/WsOrderPay", "TID=" + tid));
	}

	/** A page of an item's comments where comments are approved (list type 222). */
	public static CommentPage getCommentPage(Context context, int groupId, int page, int size) throws IOException {
		return new CommentPage(get(context, "/weshop/item/WsCommentList", "type=222&groupId=" + groupId + "&CurrentPage=" + page + "&PageSize=" + size));
	}

	/** A page of a group's comments, with the user's own ones deletable. */
	public static CommentPage getCommentPageByType(Context context, int groupId, int page, int size) throws IOException {
		return new CommentPage(get(context, "/weshop/item/WsCommentList", "type=221&groupId=" + groupId + "&CurrentPage=" + page + "&PageSize=" + size));
	}

	/** A page of the list at the address (a list address with its parameters). */
	public static CommentPage fetchComments(Context context, String url, int page, int size) throws IOException {
		// The url is used as given and paging is appended with "&", so the url must already carry
		// "?" and its parameters.
		return new CommentPage(HttpClient.request(context, url + "&CurrentPage=" + page + "&PageSize=" + size + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** Sends a comment, or a reply to a comment and its author (ids 0 for none). */
	public static ShopDetailEntry postComment(Context context, long shopId, String text, long replyCommentId, long replyUserId, long groupId, String images, String extra) throws IOException {
		// The fixed path is written out here instead of going through get. text is encoded as
		// UTF-8, images and extra are appended as given, and the last flag to HttpClient.request
		// is true, unlike the other calls.
		return new ShopDetailEntry(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/WsCommentAdd." + AppConfig.pageExtension + "?shopId=" + shopId + "&groupId=" + groupId + "&replyCommentId=" + replyCommentId + "&replyUserId=" + replyUserId + "&text=" + java.net.URLEncoder.encode(text, "UTF-8") + "&images=" + images + "&extra=" + extra + AppConfig.getCommonParams(context), 0, true, true));
	}

	/** Deletes the user's own comment. */
	public static ApprovalResult deleteComment(Context context, long commentId) throws IOException {
		return new ApprovalResult(get(context, "/weshop/item/WsCommentDelete", "commentId=" + commentId).getObject("StatusInfo"));
	}

	/** A shop's product with its latest comments and shop card. */
	public static ShopDetail.Result getItemDetail(Context context, int itemId) throws IOException {
		// fill sets the fields of the fresh result object passed in and returns it, in place of a
		// parsing constructor.
		return get(context, "/weshop/item/WsItemDetail", "itemId=" + itemId).fill(new ShopDetail.Result());
	}

	/** A shop, for the shop card. */
	public static ShopDetailResult getShopDetail(Context context, long shopId) throws IOException {
		return new ShopDetailResult(get(context, "/weshop/shop/WsShopDetail", "shopId=" + shopId));
	}

	/** A post with the first pages of its comments and reposts. */
	public static WeiboDetailData getPostDetail(Context context, int postId, int commentPage, int repostPage) throws IOException {
		return get(context, "/weibo/WsPostDetail", "postId=" + postId + "&CommentPage=" + commentPage + "&RepostPage=" + repostPage).fill(new WeiboDetailData());
	}

	/**
	 * A person's page (zid, actionId, sourceId and parameters of its action; page, size). The same
	 * call as a content page's.
	 */
	public static PersonPage requestPersonDetail(Context context, int zid, int actionId, String sourceId, String params, int page, int start, String a, String b, int size, ActionItem item, boolean first) throws IOException {
		// sourceId is inserted without encoding, unlike loadHtmlPage, so it must contain no "&" or
		// "=".
		return get(context, "/app/PersonDetail", "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + sourceId + "&CurrentPage=" + page + "&PageSize=" + size + params).fill(new PersonPage());
	}

	/** A page of the user's friends' posts. */
	public static FriendDynamic.Page getFriendDynamics(Context context, int page) throws IOException {
		return get(context, "/weshop/friend/WsFriendDynamics", "CurrentPage=" + page).fill(new FriendDynamic.Page());
	}

	/** A page of the shops around, of one city (0: all) and with the keyword in their name. */
	public static AroundShopResult fetchAroundShops(cn.zhui.client3644810.BaseActivity activity, int cityId, String keyword, int page, int size) throws IOException {
		// A null keyword is sent as an empty one, encoded as UTF-8.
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

	/** The items of a list that a map shows, with their map detail. */
	public static MapListResult fetchMapList(Context context, String params) throws IOException {
		return new MapListResult(get(context, "/app/MapList", params));
	}

	public static ShopCartList getShopCarts(Context context, String params) throws IOException {
		return new ShopCartList(get(context, "/weshop/order/WsCartList", params));
	}

	/** The cart; params may carry a change: ItemID and Quantity, or GroupID and LineID. */
	public static CartResult getOrderCart(Context context, String params) throws IOException {
		return new CartResult(get(context, "/weshop/order/WsCart", params));
	}

	public static SubmitOrderInfo getOrderSubmitInfo(Context context, String params) throws IOException {
		return new SubmitOrderInfo(get(context, "/weshop/order/WsOrderSubmit", params));
	}

	public static PriceResult getOrderPrice(Context context, OrderRequest request) throws IOException {
		return new PriceResult(get(context, "/weshop/order/WsOrderPrice", request.params + "&Quantity=" + request.quantity));
	}

	public static OrderCreateResult createOrder(Context context, String params) throws IOException {
		return new OrderCreateResult(get(context, "/weshop/order/WsOrderCreate", params));
	}

	public static OrderListResult getMyOrders(Context context, String params) throws IOException {
		return new OrderListResult(get(context, "/weshop/order/WsOrderList", params));
	}

	public static OrderDetailData loadOrderDetail(Context context, String params) throws IOException {
		return new OrderDetailData(get(context, "/weshop/order/WsOrderDetail", params));
	}

	/** An order's shipments (OrderID) or a shipment's steps (ShipID). */
	public static LogisticResult getLogistic(Context context, String params) throws IOException {
		return new LogisticResult(get(context, "/weshop/order/WsLogistic", params));
	}

	public static ReceiverAddressList getReceivers(Context context) throws IOException {
		return new ReceiverAddressList(get(context, "/weshop/user/WsReceiverList", ""));
	}

	/** Stores the changed address (its region, fields and default flag). */
	public static ApprovalResult modifyReceiver(Context context, ReceiverAddress receiver) throws IOException {
		// Only StatusInfo is read from the answer. The text fields are form-encoded; the ids and
		// the default flag are sent as their plain values.
		return new ApprovalResult(get(context, "/weshop/user/WsReceiverModify", "ReceiverID=" + receiver.id + "&Province=" + receiver.provinceId + "&City=" + receiver.cityId
				+ "&District=" + receiver.districtId + "&postCode=" + java.net.URLEncoder.encode(receiver.postCode) + "&address=" + java.net.URLEncoder.encode(receiver.address)
				+ "&receiverName=" + java.net.URLEncoder.encode(receiver.receiverName) + "&mobileNumber=" + java.net.URLEncoder.encode(receiver.mobileNumber) + "&IsDefault=" + receiver.isDefault)
				.getObject("StatusInfo"));
	}
}
