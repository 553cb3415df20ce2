/*
 * Serializable price that is built empty or filled from a JsonNode; format joins the currency and
 * the value into display text.
 */
package unnamed;

import java.io.Serializable;

/** A price as the server sends it: its currency sign and its value. */
public class PriceText implements Serializable {

	public String currency = "";

	public double value;

	public PriceText() {
	}

	public PriceText(JsonNode n) {
		n.fill(this);
	}

	/** The price as shown: currency and two decimals. */
	public String format() {
		// For example, currency "$" with value 3.5 gives "$3.50". This String.format overload uses
		// the default locale, which decides the decimal separator.
		return this.currency + String.format("%.2f", this.value);
	}
}
