/*
 * Holds one order detail row, filled from a JsonNode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A row of an order: a product (detail set) or a summary row. */
public class OrderDetailItem {

	/**
	 * No default, so it stays null when absent; a non-null value marks a product row.
	 */
	public String detail;

	public String imagePath = "";

	public String tip = "";

	public String title = "";

	public String subtitle = "";

	/**
	 * A nested object filled from "price" when present.
	 */
	public PriceText price = new PriceText();

	public int quantity;

	public List<ActionItem> actions = new ArrayList<ActionItem>();

	/** What a tap on the row opens, or null. */
	public ActionItem link;

	public OrderDetailItem(JsonNode n) {
		n.fill(this);
	}
}
