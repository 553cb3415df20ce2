package unnamed;

/** A created order: its number and the payment action that follows. */
public class OrderCreateResult {

	public ApprovalResult status = new ApprovalResult();

	public int orderId;

	public ActionItem payAction;

	public OrderCreateResult(JsonNode n) {
		n.fill(this);
	}
}
