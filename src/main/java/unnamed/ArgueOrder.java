/*
 * Serializable holder of an order's parameter string, empty by default.
 */
package unnamed;

import java.io.Serializable;

/** The order a complaint is about: its parameters in the server's calls. */
public class ArgueOrder implements Serializable {

	public String orderParams = "";
}
