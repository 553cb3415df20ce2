/*
 * Plain record where title and image start empty and link starts null.
 */
package unnamed;

/** Another product of the shop, shown on the shop card. */
public class ShopProductItem {

	public String title = "";

	public String imageUrl = "";

	public ActionItem link;
}
