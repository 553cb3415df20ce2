/*
 * Holds one parsed page of the action screen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One page of the action screen: the page's own group and its rows. */
public class ActionGroupResult {

	public ApprovalResult status = new ApprovalResult();

	public ActionGroup group = new ActionGroup();

	public List<ActionGroup> groups = new ArrayList<ActionGroup>();

	public ActionGroupResult(JsonNode node) {
		// Field initializers run before this body, so the defaults stand for anything that fill
		// leaves out.
		node.fill(this);
	}
}
