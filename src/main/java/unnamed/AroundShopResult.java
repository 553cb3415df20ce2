/*
 * Filled from a server answer through JsonNode.fill: status, paging, the shops of the page, a
 * notice and the cities that have shops.
 */
package unnamed;

import java.util.ArrayList;

/** One page of the shops around. */
public class AroundShopResult {

	/**
	 * This page's index and the total page count.
	 */
	public static class Page {
		public int pageIndex;
		public int pageCount;
	}

	public ApprovalResult status = new ApprovalResult();

	public Page page;

	public ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();

	public String notice = "";

	/** The cities that have shops, for the filter. */
	public ArrayList<CityItem> cities = new ArrayList<CityItem>();

	public AroundShopResult(JsonNode n) {
		n.fill(this);
	}
}
