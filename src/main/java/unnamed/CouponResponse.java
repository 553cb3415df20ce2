/*
 * Filled from the JSON node: the status, the coupons list, the extraCoupons list and pageInfo.
 * Unlike the lists, pageInfo starts null, so readers check it first.
 */
package unnamed;

import java.util.ArrayList;

/** The answer of /weshop/coupon/wsusercouponlist: a page of coupons and the offers. */
public class CouponResponse {

	public ApprovalResult result = new ApprovalResult();

	public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();

	public ArrayList<CouponItem> extraCoupons = new ArrayList<CouponItem>();

	public PageInfo pageInfo;

	public CouponResponse(JsonNode n) {
		n.fill(this);
	}

	public static class PageInfo {
		public int currentPage;
		public int totalCount;
	}
}
