/*
 * Holds an order detail answer, with every list and summary defaulted. Summaries are filled
 * through OrderSummary's no-arg constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An order: its product and summary rows, its summaries and its actions. */
public class OrderDetailData {

	public ApprovalResult status = new ApprovalResult();

	public List<OrderDetailItem> items = new ArrayList<OrderDetailItem>();

	/**
	 * Stays an empty summary, with all texts "", when the key is absent.
	 */
	public OrderSummary primarySummary = new OrderSummary();

	public OrderSummary secondarySummary = new OrderSummary();

	public List<ActionItem> actions = new ArrayList<ActionItem>();

	public OrderDetailData(JsonNode n) {
		n.fill(this);
	}
}
