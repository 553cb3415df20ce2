/*
 * Cart list answer filled by JsonNode.fill; carts starts as an empty list rather than null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The user's shop carts. */
public class ShopCartList {

	public ApprovalResult status = new ApprovalResult();

	public List<ShopCart> carts = new ArrayList<ShopCart>();

	public ShopCartList(JsonNode n) {
		n.fill(this);
	}
}
