package unnamed;

import java.io.Serializable;

/** One cell of a shop or personal centre page: its texts, its icon and its action. */
public class ShopItem implements Serializable {

	public String title = "";

	public String subtitle = "";

	public String imageUrl = "";

	public ActionItem action = new ActionItem();

	public ShopItem(JsonNode n) {
		n.fill(this);
	}
}
