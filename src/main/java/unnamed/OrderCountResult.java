/*
 * Holds five order counts, each 0 when its key is absent.
 */
package unnamed;

/** The answer of /weshop/order/wsordernumber: the user's orders in each of five states. */
public class OrderCountResult {

	public ApprovalResult status = new ApprovalResult();

	public int firstCount;

	public int secondCount;

	public int thirdCount;

	public int fourthCount;

	public int fifthCount;

	public OrderCountResult(JsonNode n) {
		n.fill(this);
	}
}
