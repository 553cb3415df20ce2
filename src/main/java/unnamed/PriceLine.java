/*
 * Pairs a count with an amount; item starts as an empty PriceAmount rather than null.
 */
package unnamed;

/** A discount or fee line of a price: how many apply and the amount. */
public class PriceLine {

	public int count;

	public PriceAmount item = new PriceAmount();

	public PriceLine() {
	}
}
