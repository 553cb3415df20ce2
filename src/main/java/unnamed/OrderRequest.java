/*
 * Holds an order request.
 */
package unnamed;

/** What the user asks to order: the screen's parameters and the count. */
public class OrderRequest {

	public String params = "";

	/**
	 * Defaults to 0 until set.
	 */
	public int quantity;
}
