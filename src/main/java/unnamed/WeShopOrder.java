/*
 * Plain record where the strings start empty, total starts as an empty PriceText and detailAction
 * starts null.
 */
package unnamed;

/** One of the user's orders in the order list. */
public class WeShopOrder {

	public String title = "";

	public String state = "";

	public PriceText total = new PriceText();

	/** Opens the order's detail. */
	public ActionItem detailAction;

	public WeShopOrder() {
	}
}
