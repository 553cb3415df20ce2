/*
 * Serializable place data of a list item. Every field is text that defaults to "".
 */
package unnamed;

import java.io.Serializable;

/** The place of a list item: where it is and its card's texts. */
public class MapItem implements Serializable {

	/**
	 * The coordinates are kept as strings, so any numeric use must parse them.
	 */
	public String latitude = "";

	public String longitude = "";

	public String title = "";

	public String address = "";

	public String hours = "";

	public String phone = "";

	public String shopId = "";
}
