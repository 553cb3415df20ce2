/*
 * Holds the payment action of a created order.
 */
package unnamed;

/** A created order: the payment action that follows. */
public class OrderCreateResult {

	public ApprovalResult status = new ApprovalResult();

	/**
	 * Null when the answer has no payment action.
	 */
	public ActionItem payAction;

	public OrderCreateResult(JsonNode n) {
		n.fill(this);
	}
}
