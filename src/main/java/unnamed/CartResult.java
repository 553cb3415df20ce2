/*
 * Cart answer data filled by the JSON node in the constructor. groups is typed List<Object>, so
 * readers cast its entries themselves.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A shop cart: its rows and, per group, the options and promotion lines (raw objects). */
public class CartResult {

	public ApprovalResult status = new ApprovalResult();

	public String currency = "";

	public double total;

	public List<CartItem> items = new ArrayList<CartItem>();

	public List<Object> groups = new ArrayList<Object>();

	public CartResult(JsonNode n) {
		n.fill(this);
	}
}
