/*
 * Serializable kind code with a nested product Detail, whose four texts, both prices included, are
 * strings that start empty.
 */
package unnamed;

import java.io.Serializable;

/** The kind of a list entry (1: a product) and its product detail. */
public class ContentTag implements Serializable {

	public int type;

	public Detail detail = new Detail();

	public static class Detail implements Serializable {
		public String imageUrl = "";
		public String text = "";
		public String price = "";
		public String marketPrice = "";
	}
}
