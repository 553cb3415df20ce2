/*
 * Serializable comment data holding two parallel sets of fields. Strings start empty and lists
 * start as empty ArrayLists, so a source that fills only one set leaves the other at these
 * defaults.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One comment. The comment list reads the first set of fields; the product detail page reads its
 * server's names (authorId, homepageUid, name, badge, deletable, images).
 */
public class CommentItem implements Serializable {

	public long commentId;

	public long userId;

	public long replyUserId;

	public String nickname = "";

	public String avatarUrl = "";

	public String content = "";

	public String time = "";

	public int badgeType;

	/** Whether the user may delete it (own comment). */
	public boolean canReply;

	/** The number of approvals. */
	public int replyCount;

	public List<ThumbnailInfo> pictures = new ArrayList<ThumbnailInfo>();

	public long authorId;

	public long homepageUid;

	public String name = "";

	public int badge;

	public boolean deletable;

	/**
	 * images and pictures are separate lists, so filling one leaves the other empty.
	 */
	public List<ThumbnailInfo> images = new ArrayList<ThumbnailInfo>();
}
