/*
 * One page of comment answer data filled from the JSON node. Before fill runs, PageInfo says page
 * 1 of 1 with hasNext false, and the items list is empty.
 */
package unnamed;

import java.util.ArrayList;

/** One page of comments. */
public class CommentPage {

	public ApprovalResult status = new ApprovalResult();

	public PageInfo page = new PageInfo();

	public ArrayList<CommentItem> items = new ArrayList<CommentItem>();

	public CommentPage(JsonNode node) {
		node.fill(this);
	}

	/** Where a page lies in its list. */
	public static class PageInfo {

		public int pageIndex = 1;

		public int pageCount = 1;

		public boolean hasNext;
	}
}
