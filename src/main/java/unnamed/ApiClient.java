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


	// ---- 09 coupons


	// ---- 10 pay


	// ---- 11 comments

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
		return new CommentPage(HttpClient.request(context, url + "&CurrentPage=" + page + "&PageSize=" + size + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** Sends a comment, or a reply to a comment and its author (ids 0 for none). */
	public static ShopDetailEntry postComment(Context context, long shopId, String text, long replyCommentId, long replyUserId, long groupId, String images, String extra) throws IOException {
		return new ShopDetailEntry(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/WsCommentAdd." + AppConfig.pageExtension + "?shopId=" + shopId + "&groupId=" + groupId + "&replyCommentId=" + replyCommentId + "&replyUserId=" + replyUserId + "&text=" + java.net.URLEncoder.encode(text, "UTF-8") + "&images=" + images + "&extra=" + extra + AppConfig.getCommonParams(context), 0, true, true));
	}

	/** Deletes the user's own comment. */
	public static ApprovalResult deleteComment(Context context, long commentId) throws IOException {
		return new ApprovalResult(get(context, "/weshop/item/WsCommentDelete", "commentId=" + commentId).getObject("StatusInfo"));
	}


	// ---- 12 details


	// ---- 13 around


	// ---- 14 maps


	// ---- 15 orders


	// ---- 16 addresses


}
