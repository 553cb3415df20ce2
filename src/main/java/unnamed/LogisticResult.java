/*
 * Holds a logistics answer filled from a JsonNode, with lists that stay empty when their keys are
 * absent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A shipment's tracking steps, or (for an order) its shipments as actions. */
public class LogisticResult {

	public ApprovalResult status = new ApprovalResult();

	/**
	 * Each JSON element is turned into its String.valueOf text, so numbers become text too.
	 */
	public List<String> steps = new ArrayList<String>();

	public List<ActionItem> shipments = new ArrayList<ActionItem>();

	public LogisticResult(JsonNode n) {
		n.fill(this);
	}
}
