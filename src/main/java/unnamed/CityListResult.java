/*
 * City list answer data. The status, the hasChildren flag and the cities list are all set by the
 * node's fill in the constructor.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The cities under one city (or the provinces); hasChildren when there are any. */
public class CityListResult implements Serializable {

	public ApprovalResult status = new ApprovalResult();

	public boolean hasChildren;

	public ArrayList<CityItem> cities = new ArrayList<CityItem>();

	public CityListResult(JsonNode n) {
		n.fill(this);
	}
}
