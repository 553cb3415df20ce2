/*
 * Registers four comment routes over the "comments" array of server.data. Adding a comment builds
 * a new array with it in front and replaces the key, so lists come out newest first. A new id is
 * one above the highest id present. Authors missing from "commentUsers" get uid 0 and their user
 * name as nickname. A rendered comment carries its fields under both the list's and the product
 * page's names, and "replyCount" holds its number of approvals. Deleting needs login and works
 * only on one's own comments. Approving needs login and allows each user once.
 */
package cn.zhui.server;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Comments of shops and products: lists (paged, all or own), sending, replies, deleting one's own
 * and approving (one approval per user). Data keys "comments" and "commentUsers".
 */
final class CommentRoutes {

	private final ShopServer server;

	CommentRoutes(ShopServer server) {
		this.server = server;
		server.route("/weshop/item/WsCommentList", this::list);
		server.route("/weshop/item/WsCommentAdd", this::add);
		server.route("/weshop/item/WsCommentDelete", this::delete);
		server.route("/weshop/item/WsCommentApproval", this::approve);
	}

	JSONArray comments() throws Exception {
		return server.data.getJSONArray("comments");
	}

	JSONObject user(String name) throws Exception {
		JSONObject users = server.data.getJSONObject("commentUsers");
		return users.has(name) ? users.getJSONObject(name) : new JSONObject().put("uid", 0).put("nickname", name).put("avatarUrl", "").put("badgeType", 0);
	}

	int find(long id) throws Exception {
		for (int i = 0; i < comments().length(); i++) {
			if (comments().getJSONObject(i).getLong("commentId") == id) {
				return i;
			}
		}
		return -1;
	}

	/** A comment as the app reads it, under the list's and the product page's names. */
	JSONObject render(JSONObject c, String viewer) throws Exception {
		JSONObject author = user(c.getString("author"));
		boolean own = c.getString("author").equals(viewer);
		JSONObject out = new JSONObject().put("commentId", c.getLong("commentId")).put("avatarUrl", author.getString("avatarUrl")).put("content", c.getString("content")).put("time", c.getString("time"));
		out.put("authorId", author.getLong("uid")).put("homepageUid", author.getLong("uid")).put("name", author.getString("nickname")).put("badge", author.getInt("badgeType")).put("deletable", own).put("images", c.optJSONArray("pictures"));
		return out.put("userId", author.getLong("uid")).put("replyUserId", author.getLong("uid")).put("nickname", author.getString("nickname")).put("badgeType", author.getInt("badgeType")).put("canReply", own).put("replyCount", c.getJSONArray("approvedBy").length()).put("pictures", c.optJSONArray("pictures"));
	}

	/** The comments of a group, newest first. */
	JSONArray of(long groupId, String onlyBy, String viewer) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = 0; i < comments().length(); i++) {
			JSONObject c = comments().getJSONObject(i);
			if (c.getLong("groupId") == groupId && (onlyBy == null || onlyBy.equals(c.getString("author")))) {
				out.put(render(c, viewer));
			}
		}
		return out;
	}

	JSONObject list(ShopServer.Request r) throws Exception {
		boolean self = "1".equals(r.param("self"));
		if (self) {
			r.mustLogin();
		}
		JSONArray all = of(r.intParam("groupId", 0), self ? r.user : null, r.user);
		int size = Math.max(1, r.intParam("PageSize", 20));
		int page = Math.max(1, r.intParam("CurrentPage", 1));
		int count = Math.max(1, (all.length() + size - 1) / size);
		JSONObject info = new JSONObject().put("pageIndex", page).put("pageCount", count).put("hasNext", page < count);
		return ShopServer.ok().put("page", info).put("items", ShopServer.page(all, page, size));
	}

	JSONObject add(ShopServer.Request r) throws Exception {
		r.mustLogin();
		String text = r.param("text").trim();
		if (text.isEmpty()) {
			return ShopServer.fail("评论内容不能为空");
		}
		long replyTo = Long.parseLong(r.param("replyCommentId").isEmpty() ? "0" : r.param("replyCommentId"));
		if (replyTo > 0 && find(replyTo) < 0) {
			return ShopServer.fail("回复的评论不存在");
		}
		long id = 1;
		for (int i = 0; i < comments().length(); i++) {
			id = Math.max(id, comments().getJSONObject(i).getLong("commentId") + 1);
		}
		JSONObject c = new JSONObject().put("commentId", id).put("groupId", r.intParam("groupId", 0)).put("shopId", r.intParam("shopId", 0)).put("author", r.user).put("content", text)
				.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).put("approvedBy", new JSONArray()).put("pictures", new JSONArray())
				.put("replyCommentId", replyTo).put("replyUserId", Long.parseLong(r.param("replyUserId").isEmpty() ? "0" : r.param("replyUserId")));
		JSONArray list = comments();
		JSONArray updated = new JSONArray().put(c);
		for (int i = 0; i < list.length(); i++) {
			updated.put(list.get(i));
		}
		server.data.put("comments", updated);
		return ShopServer.ok().put("comment", render(c, r.user));
	}

	JSONObject delete(ShopServer.Request r) throws Exception {
		r.mustLogin();
		int i = find(Long.parseLong(r.param("commentId")));
		if (i < 0) {
			return ShopServer.fail("评论不存在");
		}
		if (!comments().getJSONObject(i).getString("author").equals(r.user)) {
			return ShopServer.fail("只能删除自己的评论");
		}
		comments().remove(i);
		return ShopServer.status(true, "已删除");
	}

	JSONObject approve(ShopServer.Request r) throws Exception {
		r.mustLogin();
		int i = find(Long.parseLong(r.param("commentId")));
		if (i < 0) {
			return ShopServer.fail("评论不存在");
		}
		JSONArray by = comments().getJSONObject(i).getJSONArray("approvedBy");
		for (int k = 0; k < by.length(); k++) {
			if (by.getString(k).equals(r.user)) {
				return ShopServer.fail("您已经赞过了");
			}
		}
		by.put(r.user);
		return ShopServer.status(true, "点赞成功");
	}
}
