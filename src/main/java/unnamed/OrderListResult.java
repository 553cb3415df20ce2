/*
 * Holds the user's orders, filled from a JsonNode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The user's orders. */
public class OrderListResult {

	public ApprovalResult status = new ApprovalResult();

	/**
	 * Empty when the answer has no "orders".
	 */
	public List<WeShopOrder> orders = new ArrayList<WeShopOrder>();

	public OrderListResult(JsonNode n) {
		n.fill(this);
	}
}
