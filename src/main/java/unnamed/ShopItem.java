/*
 * Serializable record of texts, image addresses, a price and an action, where every object field
 * starts non-null. The no-argument constructor keeps those defaults; the other passes the object
 * to node.fill.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A good of a shop, or a cell of a shop or personal centre page: its texts, images and action. */
public class ShopItem implements Serializable {

	public String name = "";

	public String title = "";

	public String subtitle = "";

	public String imageUrl = "";

	public ArrayList<String> imageUrls = new ArrayList<String>();

	public ShopPrice price = new ShopPrice();

	/** What a tap opens. */
	public ActionItem action = new ActionItem();

	public ShopItem() {
	}

	public ShopItem(JsonNode n) {
		n.fill(this);
	}
}
