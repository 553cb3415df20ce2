/*
 * Holds the items to place on a map, filled from a JsonNode.
 */
package unnamed;

import java.util.ArrayList;

/** The items of a list shown on a map. */
public class MapListResult {

	public ApprovalResult status = new ApprovalResult();

	/**
	 * Stays empty when the answer has no "items".
	 */
	public ArrayList<ContentItem> items = new ArrayList<ContentItem>();

	public MapListResult(JsonNode n) {
		n.fill(this);
	}
}
