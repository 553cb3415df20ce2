/*
 * Holds the menu answer, filled from a JsonNode. The lists and link ids have defaults, while the
 * home action does not.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The answer of the menu call: the menu's cells, the home page's tabs and its action. */
public class MenuResult {

	public ApprovalResult status = new ApprovalResult();

	public List<ActionItem> items = new ArrayList<ActionItem>();

	public List<ActionItem> tabs = new ArrayList<ActionItem>();

	/**
	 * No default, so this stays null when the answer lacks "home", and users must check for that.
	 */
	public ActionItem home;

	/** The source ids of the pages of the phone-code login screen's two links ("" for none). */
	public String primaryLinkSourceId = "";

	public String secondaryLinkSourceId = "";

	public MenuResult(JsonNode node) {
		node.fill(this);
	}
}
