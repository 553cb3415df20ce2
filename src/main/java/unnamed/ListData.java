/*
 * Holds one page of a server list, filled from a JsonNode, with every collection and nested object
 * given a default value. Keys absent from the answer leave these defaults, so callers can iterate
 * without null checks.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of a server list: entries or cards, its tabs or filters, and the page count. */
public class ListData implements Serializable {

	/**
	 * Filled from "status", or from "StatusInfo" when that key is missing.
	 */
	public ApprovalResult status = new ApprovalResult();

	public String title = "";

	public ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();

	public ArrayList<CardItem> cardItems = new ArrayList<CardItem>();

	/** The tabs of a carousel list. */
	public ArrayList<ActionItem> categories = new ArrayList<ActionItem>();

	/** The filters of a grid. */
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	/**
	 * Filled through PageInfo's no-arg constructor, because PageInfo has no JsonNode constructor.
	 */
	public PageInfo pageInfo = new PageInfo();

	public static class PageInfo implements Serializable {
		/**
		 * Defaults to 1, so an answer without page data counts as a single page.
		 */
		public int pageCount = 1;
		public int count;
	}

	public ListData(JsonNode node) {
		node.fill(this);
	}
}
