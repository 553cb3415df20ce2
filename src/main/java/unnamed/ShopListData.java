/*
 * Filled by node.fill on construction. items starts as an empty list, while pageInfo stays null
 * until set.
 */
package unnamed;

import java.util.ArrayList;

/** One page of a product list. */
public class ShopListData {

	public ApprovalResult status = new ApprovalResult();

	public ArrayList<ShopItem> items = new ArrayList<ShopItem>();

	public ListData.PageInfo pageInfo;

	public ShopListData(JsonNode node) {
		node.fill(this);
	}
}
