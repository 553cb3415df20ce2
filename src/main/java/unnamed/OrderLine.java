/*
 * Holds a promotion line of an order, read key by key rather than through fill. The type decides
 * which prices matter.
 */
package unnamed;

import java.io.Serializable;

/** A promotion line of an order: type 0 none, 1 "condition gives benefit", 3 "benefit". */
public class OrderLine implements Serializable {

	public int id;

	public int type;

	public boolean selected;

	public PriceInfo condition = new PriceInfo(null);

	public PriceInfo benefit = new PriceInfo(null);

	public OrderLine(JsonNode n) {
		// optInt and optBoolean give 0 and false for missing keys, so an empty object yields type
		// 0.
		this.id = n.json.optInt("id");
		this.type = n.json.optInt("type");
		this.selected = n.json.optBoolean("selected");
		// getObject gives an empty node for a missing key, so fill leaves the PriceInfo defaults.
		n.getObject("condition").fill(this.condition);
		n.getObject("benefit").fill(this.benefit);
	}
}
