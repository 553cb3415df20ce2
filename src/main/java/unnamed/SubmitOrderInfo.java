/*
 * Filled by node.fill on construction. Before that, quantity is 1, maxQuantity is 99, the money
 * fields are zero, lines is empty and confirmAction is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** What the submit screen shows: the product, count, goods amount, discount, fee and total. */
public class SubmitOrderInfo {

	public ApprovalResult status = new ApprovalResult();

	public String title = "";

	public String currency = "";

	public int quantity = 1;

	public int maxQuantity = 99;

	public double discount;

	public double fee;

	public double total;

	public List<OrderLine> lines = new ArrayList<OrderLine>();

	public ActionItem confirmAction;

	public SubmitOrderInfo(JsonNode n) {
		n.fill(this);
	}
}
