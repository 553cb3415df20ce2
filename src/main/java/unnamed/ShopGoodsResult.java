/*
 * All three fields start non-null before the constructor passes this object to node.fill.
 */
package unnamed;

import java.util.ArrayList;

/** The goods of a shop. */
public class ShopGoodsResult {

	public ApprovalResult status = new ApprovalResult();

	public String title = "";

	public ArrayList<ShopItem> goods = new ArrayList<ShopItem>();

	public ShopGoodsResult(JsonNode n) {
		n.fill(this);
	}
}
