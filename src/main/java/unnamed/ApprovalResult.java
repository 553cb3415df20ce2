/*
 * Filled from a StatusInfo node through JsonNode.fill; the empty constructor leaves it
 * unsuccessful, with an empty message, no actions and noRetry false.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The "StatusInfo" of every server answer: whether it succeeded, its message, the actions it
 * offers and whether a retry is offered with them.
 */
public class ApprovalResult implements Serializable {

	public boolean success;

	public String message = "";

	public List<ActionItem> actions = new ArrayList<ActionItem>();

	public boolean noRetry;

	public ApprovalResult() {
	}

	public ApprovalResult(JsonNode node) {
		node.fill(this);
	}
}
