/*
 * Plain serializable holder for one module page entry, filled with server data, with nested
 * classes for rich and image-text payloads. Every string field starts as "" rather than null, so
 * readers can call length or equals without checking for null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One entry of a native module page: a slide, the header or a row drawn by its payload type. */
public class PageItem implements Serializable {

	/**
	 * Starts as an empty list. The click listeners treat an empty list and a null list alike and
	 * then do nothing.
	 */
	public List<ActionItem> actions = new ArrayList<ActionItem>();

	public String title = "";

	public String description = "";

	public String imageUrl = "";

	/** The image's width in percent of the page's, 0 for the full width. */
	public int imageScale;

	/**
	 * Unlike the strings, this is null by default, so code reading it must check for null first.
	 */
	public Payload payload;

	/**
	 * Each nested class also implements Serializable, because serializing a PageItem also writes
	 * its payload and author objects; a field type that is not serializable would make that fail.
	 */
	public static class Payload implements Serializable {
		public int type;
		public RichInfo richInfo;
		public ImageTextInfo imageTextInfo;
	}

	public static class RichInfo implements Serializable {
		public String title = "";
		public String subtitle = "";
		public String summary = "";
		public int countA;
		public int countB;
		public String coverUrl = "";
		public String secondaryUrl = "";
		/**
		 * Null unless it is set, so readers must check it before taking the name or avatar.
		 */
		public Author author;
	}

	public static class Author implements Serializable {
		public String name = "";
		public String tagline = "";
		public String avatarUrl = "";
	}

	public static class ImageTextInfo implements Serializable {
		public String title = "";
		public String subtitle = "";
		public String footer = "";
		public String imageUrl = "";
	}
}
