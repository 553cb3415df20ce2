/*
 * Serializable, and text starts as an empty string rather than null.
 */
package unnamed;

import java.io.Serializable;

/** A piece of a post's text. */
public class TextSegment implements Serializable {

	public String text = "";
}
