/*
 * Holder whose amount starts as "", so it is not null by default.
 */
package unnamed;

/** An amount as text, "" when none. */
public class PriceAmount {

	public String amount = "";

	public PriceAmount() {
	}
}
