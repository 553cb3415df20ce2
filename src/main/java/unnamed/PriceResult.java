/*
 * Repricing answer filled by JsonNode.fill. Both price lines start as empty objects, while
 * confirmAction stays null unless the data sets it.
 */
package unnamed;

/** A new price of the order: the goods amount, the discount and fee lines and the confirm action. */
public class PriceResult {

	public ApprovalResult status = new ApprovalResult();

	public double amount;

	public PriceLine discountInfo = new PriceLine();

	public PriceLine feeInfo = new PriceLine();

	public ActionItem confirmAction;

	public PriceResult(JsonNode n) {
		n.fill(this);
	}
}
