package unnamed;

/** The detail of one shop around; detail is null when there is none. */
public class ShopDetailResult {

	public ApprovalResult status = new ApprovalResult();

	public ShopInfo detail;

	public ShopDetailResult(JsonNode n) {
		n.fill(this);
	}
}
