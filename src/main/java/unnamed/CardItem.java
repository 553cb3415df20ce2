/*
 * Serializable card data whose three text fields start as empty strings rather than null.
 */
package unnamed;

import java.io.Serializable;

/** A card of a list: an image that opens the list below it (its actionParam). */
public class CardItem implements Serializable {

	public String imageUrl = "";

	public String title = "";

	public String actionParam = "";
}
