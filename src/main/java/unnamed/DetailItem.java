/*
 * Post row data: user and subtitle start set, while segments, image and retweet start null.
 * retweet nests another DetailItem, so a repost holds the original post with its own user.
 */
package unnamed;

import java.util.List;

/** A post, a repost or a comment row of a post page ("" text), or a row with a text of its own. */
public class DetailItem {

	public String text = "";

	public User user = new User();

	public List<TextSegment> segments;

	public Image image;

	public DetailItem retweet;

	public String subtitle = "";

	public int commentCount;

	public int repostCount;

	public static class User {

		public String avatarUrl = "";

		public String smallAvatarUrl = "";

		public String name = "";

		/** The author's page. */
		public ActionItem link;
	}

	public static class Image {

		public String url = "";
	}
}
