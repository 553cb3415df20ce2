/*
 * Plain record of a post page. Only status starts non-null, so detail, both tabs and both links
 * need null checks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A post page: the post, its comments (tab one) and reposts (tab two), and two links. */
public class WeiboDetailData {

	public ApprovalResult status = new ApprovalResult();

	public DetailItem detail;

	public Tab tabOne;

	public Tab tabTwo;

	public ActionItem more;

	public ActionItem extra;

	public static class Tab {

		/**
		 * Starts as an empty list, so a tab without rows is never null here.
		 */
		public ArrayList<DetailItem> items = new ArrayList<DetailItem>();

		/** Set while the tab has more rows: the parameter of its next page. */
		public List<TextSegment> segments;
	}
}
