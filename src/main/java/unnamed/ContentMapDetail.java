/*
 * Wraps a single MapItem, created with the object, so it starts non-null.
 */
package unnamed;

import java.io.Serializable;

/** The detail of a list item that a map shows. */
public class ContentMapDetail implements Serializable {

	public MapItem mapItem = new MapItem();
}
