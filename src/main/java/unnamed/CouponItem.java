/*
 * Coupon data filled from a JSON node. amount, discount and actionItem start null and stay null
 * unless set, while the texts start empty.
 */
package unnamed;

import java.io.Serializable;

/** One coupon of the user, or one offered to the user (couponId 0). */
public class CouponItem implements Serializable {

	public int type;

	public int couponId;

	public String title = "";

	public String note = "";

	public String startDate = "";

	public String endDate = "";

	public boolean hasDateRange;

	public Amount amount;

	public String usedAmount = "";

	public String totalAmount = "";

	public Discount discount;

	public ActionItem actionItem;

	public CouponItem(JsonNode n) {
		n.fill(this);
	}

	public static class Amount implements Serializable {
		public double value;

		public String formatAmount() {
			// Formats with a yuan sign and two decimals in the default locale: a value of 12.5
			// gives ¥12.50, and a locale that uses a comma gives ¥12,50.
			return String.format("¥%.2f", this.value);
		}
	}

	public static class Discount implements Serializable {
		public String value = "";
	}
}
