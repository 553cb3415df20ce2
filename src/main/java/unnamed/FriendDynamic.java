/*
 * Holds one friend post with empty-string and empty-list defaults, so an unset field reads as
 * empty rather than null; a Page pairs a status with a list of posts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A post of a friend; with pictures or with an extra line. */
public class FriendDynamic {

	public String avatarUrl = "";

	public String name = "";

	public String time = "";

	public String title = "";

	public String content = "";

	/**
	 * FriendDynamicAdapter picks the row kind from this list: empty gives the extra-line row,
	 * otherwise the picture row.
	 */
	public List<ThumbnailInfo> images = new ArrayList<ThumbnailInfo>();

	public String extra = "";

	/** A page of the feed. */
	public static class Page {

		public ApprovalResult status = new ApprovalResult();

		public ArrayList<FriendDynamic> items = new ArrayList<FriendDynamic>();
	}
}
