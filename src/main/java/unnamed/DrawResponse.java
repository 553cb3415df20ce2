/*
 * Holds the status and the drawn coupon; the coupon starts null, unlike result, and both are
 * filled from the node.
 */
package unnamed;

/** The answer of /weshop/coupon/WsDrawCoupon: the coupon drawn by a code. */
public class DrawResponse {

	public ApprovalResult result = new ApprovalResult();

	public CouponItem coupon;

	public DrawResponse(JsonNode n) {
		n.fill(this);
	}
}
