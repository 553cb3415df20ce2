/*
 * Cart row data whose constructor hands itself to the JSON node's fill. Field initializers run
 * before the constructor body, so the text fields start empty and priceInfo starts as a fresh
 * PriceText.
 */
package unnamed;

/** One row of a shop cart: a product group (label null) or a labelled line with a count. */
public class CartItem {

	public int id;

	public String label;

	public String name = "";

	public String subtitle = "";

	public String tagText = "";

	public String discountText = "";

	public int quantity;

	public PriceText priceInfo = new PriceText();

	public boolean hasOptions;

	public int groupId;

	public int tagFlag;

	public int discountFlag;

	public double amount;

	public CartItem(JsonNode n) {
		n.fill(this);
	}
}
