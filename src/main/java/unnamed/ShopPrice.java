/*
 * Holds a good's price and formats it for display.
 */
package unnamed;

import java.io.Serializable;

/** A price of a good: its currency sign and its value. */
public class ShopPrice implements Serializable {

	public String currency = "";

	public double value;

	/**
	 * The sign goes before the value with two decimals, so "$" and 12.5 give "$12.50". The decimal
	 * mark follows the default locale.
	 */
	public String toDisplayString() {
		return currency + String.format("%.2f", value);
	}
}
