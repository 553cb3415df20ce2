/*
 * The constructor hands the object to node.fill; detail starts null, unlike status.
 */
package unnamed;

/** The answer of a shop call: the shop. */
public class ShopDetailResult {

	public ApprovalResult status = new ApprovalResult();

	public ShopInfo detail;

	public ShopDetailResult(JsonNode node) {
		node.fill(this);
	}
}
