/*
 * Plain serializable record of a shop. The text fields start as empty strings and the numbers at
 * zero, so an unset shop reads as blank rather than null.
 */
package unnamed;

import java.io.Serializable;

/** A shop: a row of the around list, the shop detail, the shop card of a product. */
public class ShopInfo implements Serializable {

	public int id;

	public String name = "";

	public String logoUrl = "";

	public String openHours = "";

	public String distance = "";

	/** 1: the shop gives a discount. */
	public int tagType;

	public String address = "";

	public String phone = "";

	public String detailUrl = "";

	public String description = "";
}
