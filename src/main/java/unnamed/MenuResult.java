package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The answer of the menu call: the menu's cells, the home page's tabs and its action. */
public class MenuResult {

	public ApprovalResult status = new ApprovalResult();

	public List<ActionItem> items = new ArrayList<ActionItem>();

	public List<ActionItem> tabs = new ArrayList<ActionItem>();

	public ActionItem home;

	public MenuResult(JsonNode node) {
		node.fill(this);
	}
}
