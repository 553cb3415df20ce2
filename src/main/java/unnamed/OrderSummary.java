/*
 * Holds three summary texts, each "" by default.
 */
package unnamed;

/** Up to three values of an order's summary. */
public class OrderSummary {

	public String first = "";

	public String second = "";

	public String third = "";

	/**
	 * This no-arg constructor lets convert build summaries and then fill them.
	 */
	public OrderSummary() {
	}
}
