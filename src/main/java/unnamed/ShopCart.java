/*
 * Row data for one shop in the cart overview. Total starts as an empty PriceText, and action stays
 * null unless set.
 */
package unnamed;

/** One shop's cart in the cart overview. */
public class ShopCart {

	public String name = "";

	public String logoUrl = "";

	public int count;

	public PriceText total = new PriceText();

	public ActionItem action;

	public ShopCart() {
	}
}
